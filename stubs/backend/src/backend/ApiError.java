/*
 * Stand-in for the app's REST server (建筑爸爸 API): the error a handler throws. The router turns it into
 * a non-2xx answer {"code":"...","message":"..."} as the app reads it (utils/ErrorUtil via data/ErrorBody).
 */
package backend;

final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /** The token is unknown or expired; http/OkHttpLogger reacts to this code. */
    static final String TOKEN_EXPIRED = "5006";

    final int status;
    final String code;

    ApiError(int status, String code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }

    /** A parameter is missing or wrong (HTTP 422). */
    static ApiError invalid(String message) {
        return new ApiError(422, "422", message);
    }

    /** The thing asked for does not exist (HTTP 404). */
    static ApiError notFound(String message) {
        return new ApiError(404, "404", message);
    }

    /** No token sent (HTTP 401): the user is not logged in. */
    static ApiError notLoggedIn() {
        return new ApiError(401, "401", "请先登录");
    }

    /** A token this server does not know or no longer accepts (HTTP 401, code 5006). */
    static ApiError tokenExpired() {
        return new ApiError(401, TOKEN_EXPIRED, "登录信息已失效，请重新登录");
    }
}
