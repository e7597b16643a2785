/*
 * Fills a map with fixed values for four keys and passes it to the Argv callback straight from the
 * constructor, so argv must not be null.
 */
package com.ralnevel.jianzhubaba.main;

import java.util.HashMap;

public class ZheShiModel implements IModel {

    private  IModel.Argv argv;
    private HashMap<String, String> hashMap = new HashMap<>();

    public ZheShiModel(IModel.Argv argv) {
        hashMap.put("HomePage", "2");
        hashMap.put("Service", "11");
        hashMap.put("News", "100000");
        hashMap.put("Mine", "99+");
        this.argv = argv;
        argv.huiDiao(hashMap);

    }


}
