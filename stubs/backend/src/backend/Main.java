/*
 * Stand-in for the app's REST server (建筑爸爸 API): starts it alone, to try it with curl.
 * Usage: java -cp <classes>:gson-2.10.1.jar backend.Main stubs/backend/seed.json
 */
package backend;

import java.nio.file.Paths;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) {
        if (args.length < 1) {
            System.err.println("usage: backend.Main <seed.json>");
            System.exit(2);
        }
        Backend backend = Backend.start(Paths.get(args[0]));
        System.out.println(backend.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
    }
}
