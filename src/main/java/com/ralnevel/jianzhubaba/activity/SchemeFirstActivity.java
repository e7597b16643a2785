/*
 * Turns an incoming deep-link URI into the launch of a detail screen, then closes itself. The
 * query parameter "type" picks the target, while "id" and "category" are passed along. If a number
 * fails to parse, nothing is launched, but the activity still finishes.
 */
package com.ralnevel.jianzhubaba.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.data.Channel;
import com.ralnevel.jianzhubaba.fragment.buildingcircle.XwDelFragment;

public class SchemeFirstActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        // Nothing is started or finished unless the launching intent carries a URI.
        if(uri!=null){
            Bundle bundle = new Bundle();
            Intent intent = new Intent(this, MyBaseFragmentActivity.class);
            String type = uri.getQueryParameter("type");
            String id = uri.getQueryParameter("id");
            // "category" has two roles: it is kept as a string for type "1" and parsed as an int
            // flag for type "2".
            String extra = uri.getQueryParameter("category");
            // "1" opens a news detail, "2" opens an equipment detail
            switch (type == null ? "" : type) {
                case "1":
                    int newsId;
                    try {
                        // A missing or non-numeric id makes parseInt throw, so the switch is left
                        // without starting anything.
                        newsId = Integer.parseInt(id);
                    } catch (NumberFormatException e) {
                        break;
                    }
                    Channel.DataBeanX.DataBean dataBean =  new Channel.DataBeanX.DataBean(newsId, extra);
                    // These keys are nested under the "bundle" extra, whereas case "2" puts its
                    // keys directly on the intent.
                    bundle.putString("fragment", XwDelFragment.class.getName());
                    bundle.putSerializable("DataBean", dataBean);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                    break;
                case "2":
                    bundle.putString("id",id);
                    int flag;
                    try {
                        flag = Integer.parseInt(extra);
                    } catch (NumberFormatException e) {
                        break;
                    }
                    bundle.putInt("flag",flag);
                    gotoActBundle(SbZlDelActivity.class,bundle);
                    break;
            }
            // This runs for every type, including unknown ones and failed parses.
            finish();
        }
    }

    /**
     * Copies all of the bundle's keys onto the intent as top-level extras.
     */
    public void gotoActBundle(Class toClass,Bundle bundle) {
        Intent intent = new Intent(this,toClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
