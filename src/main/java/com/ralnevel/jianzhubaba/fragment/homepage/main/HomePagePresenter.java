/*
 * Connects the view to the model through three lambdas, so building CeShiModel pushes its data
 * straight into the view.
 */
package com.ralnevel.jianzhubaba.fragment.homepage.main;

public class HomePagePresenter {

    private HomePageIView homePageIView;
    private HomeIModel homeIModel;

    public HomePagePresenter(HomePageIView homePageIView){
        this.homePageIView=homePageIView;
        homeIModel=new CeShiModel((list)->{
            homePageIView.updateBanner(list);
        },(s)->{
            homePageIView.informMsg(s);
        },(mine,common)->{
          homePageIView.myLabel(mine);
          homePageIView.common(common);

        });
    }

}
