/*
 * Connects an IView to a ZheShiModel, copying the model's four map entries into the matching view
 * setters; init later overwrites them with fixed strings.
 */
package com.ralnevel.jianzhubaba.main;

import java.util.HashMap;

public class PresenterControl {
    private IView iView;
    private IModel iModel;

    public PresenterControl(IView iView) {
        this.iView = iView;
        // The model calls back from inside its constructor, so the view is updated before iModel
        // is even assigned.
        iModel = new ZheShiModel(new IModel.Argv() {
            @Override
            public void huiDiao(HashMap<String, String> hashMap) {
                iView.setNewlyHomePage(hashMap.get("HomePage"));
                iView.setNewlyService(hashMap.get("Service"));
                iView.setNewlyNews(hashMap.get("News"));
                iView.setNewlyMine(hashMap.get("Mine"));
            }
        });
    }

    void init() {
        iView.setNewlyHomePage("99+");
        iView.setNewlyService("");
        iView.setNewlyNews("9");
        iView.setNewlyMine("丨");
    }


}
