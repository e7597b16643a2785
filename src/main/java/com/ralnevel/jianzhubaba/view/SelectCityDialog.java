/*
 * Builds a two-column popup for picking a location: the left list shows the entries passed in, and
 * tapping any but the first loads that entry's children into the right list. Children are fetched
 * over the network and cached in a static map keyed by parent id. Tapping the first left entry or
 * any right entry reports its name and id through GetTextListener and dismisses the popup. The
 * popup, right adapter and cache are static, so each initPopupWindow call replaces the popup and
 * adapter the callbacks use, while the cache is never cleared here.
 */
package com.ralnevel.jianzhubaba.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.SelectCityLeftAdapter;
import com.ralnevel.jianzhubaba.adapter.SelectCityRightAdapter;
import com.ralnevel.jianzhubaba.data.City;
import com.ralnevel.jianzhubaba.utils.PlayerUtils;
import com.ralnevel.mimilibrary.myphotoselector.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectCityDialog {

    private static PopupWindow popWindow;
    public static SelectCityRightAdapter selectCityRightAdapter;
    /**
     * Child lists keyed by the parent id as a string, for example id 12 under "12"; created on the
     * first tap of a non-first left entry.
     */
    private static Map<String, List<City.DataBean>> map;

    /**
     * 设置菜单View
     */
    public static PopupWindow initPopupWindow(Context context, TextView textView, ImageView imageView, View viewLine, List<City.DataBean> cityDataBeans, GetTextListener getTextListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_jxlx, null);
        // Focusable popup, full width and dp_200 high, so it takes input until dismissed.
        popWindow = new PopupWindow(
                view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ((int) context.getResources().getDimension(R.dimen.dp_200)),
                true
        );
        popWindow.setContentView(view);
        popWindow.setBackgroundDrawable(new ColorDrawable(0));

        RecyclerView rcyLeft, rcyRight;
        // 加载菜单View
        rcyLeft = view.findViewById(R.id.rcyLeft);
        rcyRight = view.findViewById(R.id.rcyRight);
        // Requires a non-empty list, since get(0) throws on an empty one; it marks the first entry
        // as selected before the adapter is built.
        cityDataBeans.get(0).setIsxuanzhong(true);
        SelectCityLeftAdapter serviceLeftAdapter = new SelectCityLeftAdapter(context, cityDataBeans, new SelectCityLeftAdapter.OnClickListener() {
            @Override
            public void onClick(City.DataBean dataBean, int pos) {
                // Position 0 loads no children: the right list is cleared and the entry itself is
                // reported. The popup is dismissed only when a listener was given.
                if(pos==0){
                    selectCityRightAdapter.setNewData(null);
                    selectCityRightAdapter.notifyDataSetChanged();
                    if (getTextListener != null) {
                        getTextListener.getText(StringUtils.getString(dataBean.getName()),dataBean.getId());
                        popWindow.dismiss();
                    }
                }else{
                    if (map==null) {
                        map = new HashMap<>();
                    }
                    // With no cached list for this id, either branch falls back to a network
                    // fetch.
                    if (map.size()>0) {
                        // The key is the id turned into a string, matching the key initCity stores
                        // under.
                        List<City.DataBean> provinceBeans = map.get(""+dataBean.getId());
                        if (provinceBeans!=null) {
                            //有数据
                            selectCityRightAdapter.setNewData(provinceBeans);
                            selectCityRightAdapter.notifyDataSetChanged();
                        }else{
                            //无数据
                            initCity(""+dataBean.getId());
                        }
                    }else{
                        //无数据
                        initCity(""+dataBean.getId());
                    }
                }
            }
        });
        rcyLeft.setLayoutManager(new LinearLayoutManager(context));
        rcyLeft.setAdapter(serviceLeftAdapter);

        selectCityRightAdapter = new SelectCityRightAdapter(context, new SelectCityRightAdapter.OnClickListener() {

            @Override
            public void onClick(City.DataBean childrenBean) {
                if (getTextListener != null) {
                    getTextListener.getText(childrenBean.getName(),childrenBean.getId());
                    popWindow.dismiss();
                }
            }
        });
        rcyRight.setLayoutManager(new LinearLayoutManager(context));
        rcyRight.setAdapter(selectCityRightAdapter);

        // On any dismissal, restores the window alpha and resets the caller's label colour, arrow
        // icon and underline.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PlayerUtils.setBackgroundAlpha(1.0f, context);
                textView.setTextColor(Color.parseColor("#4D4D4D"));
                imageView.setImageResource(R.drawable.ic_pulldown_on);
                // Turns the arrow from 180 back to 0 degrees over 250 ms.
                ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "rotation", new float[]{180.0F, 0.0F});
                animator.setDuration(250);
                animator.start();
                viewLine.setVisibility(View.GONE);
            }
        });
        return popWindow;
    }

    /**
     * Fetches the children of the given parent id. It is only called after the map has been
     * created, so the put below has a map to write to.
     */
    private static void initCity(String id) {
        Call<City> cityCall = MyAPP.getHttpNetaddress().myCity(
                MyAPP.X_Authorization_Version,
                MyAPP.X_Authorization_From,
                "0",
                "2",
                id
        );
        cityCall.enqueue(new Callback<City>() {
            @Override
            public void onResponse(Call<City> call, Response<City> response) {
                // An empty body leaves the right list and the cache unchanged.
                if (response.body() == null) {
                    return;
                }
                // Writes to the static adapter as it is when the response arrives, so a popup
                // built while the request is in flight gets the result.
                selectCityRightAdapter.setNewData(response.body().getData());
                selectCityRightAdapter.notifyDataSetChanged();
                map.put(id,response.body().getData());
            }

            @Override
            public void onFailure(Call<City> call, Throwable t) {

            }
        });
    }


    /**
     * Receives the chosen entry's display name and id.
     */
    public interface GetTextListener {
        void getText(String text,int id);
    }
}
