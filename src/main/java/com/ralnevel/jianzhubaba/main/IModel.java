/*
 * Nests the Argv callback a model uses to hand over a map of strings.
 */
package com.ralnevel.jianzhubaba.main;

import java.util.HashMap;

interface IModel {
    interface Argv {
        void huiDiao(HashMap<String,String> hashMap);
    }
}
