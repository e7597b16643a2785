/*
 * Shows a two-level province and city picker as a dialog pinned to the top of the screen. The
 * province list comes from setChildren. Choosing a province clears the city list, writes the name
 * into the supplied TextView and reports it through the callback; unless it is the first row, it
 * also fetches that province's cities over the network into childrenBeanXES. Choosing a city
 * reports province, city and both ids, then closes the dialog. setChildren, setTextView and
 * setOnClickCallBack must be called before showing, since onCreateView and the click handlers use
 * them without null checks.
 */
package com.ralnevel.jianzhubaba.fragment.homepage.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.adapter.ProvinceAdapter;
import com.ralnevel.jianzhubaba.data.City;
import com.ralnevel.jianzhubaba.dialog.CityDialog;
import com.ralnevel.jianzhubaba.view.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZiXunCityDialog  extends AppCompatDialogFragment {

    private View anchorView;
    private MaxHeightRecyclerView rv_popup;
    ProvinceAdapter provinceAdapter;
    ProvinceAdapter cityAdapter;
    private CityDialog.OnClickCallBack onClickCallBack;
    /**
     * Province rows given to the province adapter; read only once, in onCreateView.
     */
    private List<City.DataBean> children;
    /**
     * City rows for the chosen province; the city adapter shares this very list, so it is only
     * changed in place and each change is followed by notifyDataSetChanged.
     */
    List<City.DataBean> childrenBeanXES = new ArrayList<>();
    private String selectedProvince;
    private String selectedCity;
    /**
     * Id of the last chosen province, kept so a later city click can report it together with the
     * city id.
     */
    private int shenfen;
    private int cityIndex;
    private ImageView view;
    private int yOffset;
    private TextView textView;
    public void setChildren(List<City.DataBean> children) {
        this.children = children;
    }
    private Bundle bundle=new Bundle();

    public void setCl(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setView(ImageView view) {
        this.view=view;
    }

    public void setMyY(int y) {
        this.yOffset=y;
    }

    public void setTextView(TextView textView) {
        this.textView=textView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(requireActivity()).inflate(R.layout.popup_city,null,false);

        RecyclerView province=contentView.findViewById(R.id.rv_province);
        RecyclerView city=contentView.findViewById(R.id.rv_city);
        provinceAdapter=new ProvinceAdapter(requireActivity(),children);
        province.setLayoutManager(new LinearLayoutManager(requireActivity()));
        province.setAdapter(provinceAdapter);
        cityAdapter=new ProvinceAdapter(requireActivity(),childrenBeanXES);
        city.setLayoutManager(new LinearLayoutManager(requireActivity()));
        city.setAdapter(cityAdapter);
        // Old cities are cleared first, so a new province never shows the previous province's
        // entries while its own are loading.
        provinceAdapter.setOnClickCallBack((holder, position, s,id) -> {
                childrenBeanXES.clear();
                cityAdapter.notifyDataSetChanged();
                textView.setText(s);
                selectedProvince=s;
                selectedCity=null;
                // Row 0 counts as a choice with no cities: nothing is fetched, the dialog closes,
                // and the callback below still fires with a null city. Any other row loads cities
                // by the province id, passed as a string.
                if(position!=0){
                    initCity(id+"");
                }else{
                    cityAdapter.notifyDataSetChanged();
                    dismiss();
                }
                shenfen=id;
            // Fires on every province click with city id 0, so listeners hear of the province
            // before any city is picked.
            onClickCallBack.CallBack(selectedProvince,selectedCity,id,0);
        });
        cityAdapter.setOnClickCallBack((holder, position, s,id) -> {
            textView.setText(s);
            selectedCity=s;
            cityIndex = id;
            // Reports the province name and id from the earlier province click together with this
            // city's name and id.
            onClickCallBack.CallBack(selectedProvince,s,shenfen,id);
            dismiss();

        });
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window=getDialog().getWindow();

        window.setGravity(Gravity.TOP );
        window.setBackgroundDrawable(  new ColorDrawable(getResources()
                .getColor(R.color.lucency)));
        WindowManager.LayoutParams windowParams=window.getAttributes(); //获取Window参数对象
        windowParams.dimAmount=0.f;                               //设置Window周围的阴影，则0为不显示
        windowParams.y =100;//设置Window窗口在父布局的位置
        window.setAttributes(windowParams);
       Dialog dialog = getDialog();  //改变窗口宽度
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);


            // Full screen width, with height fitted to the lists.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

            // Replaces the y of 100 set above with the value from setMyY; with TOP gravity this is
            // the distance down from the top edge, so setMyY must be called before showing.
            lp.y =yOffset;
            dialog.getWindow().setAttributes(lp);
        }

    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            // Removes this instance from the manager first so that showing it again while it is
            // still added does not add the same fragment twice; any exception is printed and the
            // dialog is then not shown.
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    public void setOnClickCallBack(CityDialog.OnClickCallBack onClickCallBack1) {
        this.onClickCallBack= onClickCallBack1;
    }
    private void initCity(String i) {
        // Requests the cities of province i with the fixed arguments "0" and "2" plus MyAPP's two
        // X_Authorization values; enqueue runs it asynchronously, and on Android Retrofit delivers
        // the callbacks on the main thread.
        Call<City> cityCall = MyAPP.getHttpNetaddress().myCity(MyAPP.X_Authorization_Version, MyAPP.X_Authorization_From, "0", "2", i);
        cityCall.enqueue(new Callback<City>() {
            @Override
            public void onResponse(@NonNull Call<City> call, @NonNull Response<City> response) {
                    // A null body leaves the city list empty, as the province click left it.
                    if (response.body() == null) {
                        return;
                    }
                    // Appends rather than replaces, relying on the province click having cleared
                    // the list just before the request.
                    childrenBeanXES.addAll(response.body().getData());
                    cityAdapter.notifyDataSetChanged();

            }

            // Failures are ignored, so the city list simply stays empty.
            @Override
            public void onFailure(@NonNull Call<City> call, @NonNull Throwable t) {

            }
        });
    }
    /**
     * Callback shape of two strings followed by two ints; the dialog itself reports through
     * CityDialog.OnClickCallBack.
     */
    public interface OnClickCallBack {
        void CallBack(String item1 , String item2,int item3,int item4);
    }

}
