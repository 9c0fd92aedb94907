/*
 * Builds each row of a list of collected vehicles from a CollectBean. A title line joins brand,
 * series, type, year and emission standard, and a second line's content depends on the vehicle
 * category; the row also shows a resized cover image and a status badge. Text fields that are
 * null, empty or the literal "null" become empty strings before joining. The collect icon is
 * always shown selected, and taps on it or on the row body go to the OnItemClickListener with the
 * bean and position.
 */
package com.altetro.bee.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altetro.bee.R;
import com.altetro.bee.bean.CollectBean;
import com.altetro.bee.utils.GlideUtils;
import com.altetro.bee.view.CollectStateImage;

import java.util.List;

public class CollectAdapter extends BasedAdapter  {
    /**
     * Separator between parts of the second line; it is three characters long.
     */
    private static final String LINE = " | ";
    /**
     * A field holding this text is treated as absent.
     */
    public static final String EMPTY_NULL = "null";
    private Context mContext ;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public CollectAdapter(Context context, List<?> list) {
        super(context, list);
        this.mContext = context;
    }

    /**
     * Scratch value reused by every getView call; nothing in it carries over between rows.
     */
    private String carMile;
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null){
            view = inflate(R.layout.item_collect_jj);
        }

        CollectBean bean = (CollectBean) getList().get(position);
        TextView tv_carName = (TextView) get(view, R.id.tv_item_car);
        ImageView iv_car_image = (ImageView) get(view, R.id.iv_car_image);
        ImageView image_collect = (ImageView) get(view, R.id.image_collect);
        TextView tv_carMileAge = (TextView) get(view, R.id.tv_item_province);
        CollectStateImage image_state = (CollectStateImage) get(view, R.id.image_state);
        RelativeLayout relative = (RelativeLayout) get(view, R.id.relative);
        bean.getCategory();
        String status = bean.getStatus();
        String color = bean.getColor();
        String cityName = bean.getParkingCity();
        String brand = bean.getBrand();
        String brandName = bean.getBrandSerial();
        String year = bean.getYear();
        String name = bean.getVehicleType();
        bean.getEmission();
        String standards = bean.getEmissionStandards();
        String plateCode = bean.getCarNumber();
        int vehicleCategory = bean.getVehicleCategory();

        // The badge is updated only when a status is present, so a reused row with no status keeps
        // the badge from its earlier bean.
        if (!TextUtils.isEmpty(status)&&!"".equals(status))
            image_state.setImageState(status);
        String millage = bean.getMileage();
        if(TextUtils.isEmpty(brand) || EMPTY_NULL.equals(brand)  || EMPTY_NULL.equals(brand) ||"".equals(brand))
            brand="";
        if(TextUtils.isEmpty(brandName) || EMPTY_NULL.equals(brandName) || EMPTY_NULL.equals(brandName) ||"".equals(brandName))
            brandName="";
        // A present year gets the 款 suffix, e.g. "2019" becomes "2019款".
        if(TextUtils.isEmpty(year) || EMPTY_NULL.equals(year) ||"".equals(year))
            year="";
        else
            year=year+"款";
        if(TextUtils.isEmpty(name) || EMPTY_NULL.equals(name) || EMPTY_NULL.equals(name) ||"".equals(name))
            name="";

            if(!TextUtils.isEmpty(bean.getUrl())){
                // The query asks for a 576 by 432 fill resize of the image, and
                // R.mipmap.default_car is passed as the fallback drawable.
                GlideUtils.showImage(mContext,bean.getUrl()+"?x-oss-process=image/resize,m_fill,h_432,w_576", iv_car_image, R.mipmap.default_car);
            }else {
                    GlideUtils.showImage(mContext,bean.getUrl()+"?x-oss-process=image/resize,m_fill,h_432,w_576", iv_car_image, R.mipmap.default_car);
            }

        if(EMPTY_NULL.equals(cityName) || TextUtils.isEmpty(cityName)){
            //当为空时，将分隔符 | 去掉
            cityName = "";
        }else {
            cityName = cityName + LINE;
        }
        if (EMPTY_NULL.equals(millage) || TextUtils.isEmpty(millage)){
            millage = "";
        }else {
            // Mileage gets the 万公里 unit and a separator, e.g. "3.5" becomes "3.5万公里 | ".
            millage = millage +"万公里" + LINE;
        }
        if (TextUtils.isEmpty(standards) || EMPTY_NULL.equals(standards) || "".equals(standards)){
            standards = "";
            }else {
                standards = "" + standards;
            }
            if (TextUtils.isEmpty(plateCode) || EMPTY_NULL.equals(plateCode) || "".equals(plateCode)){
                plateCode= "";
            }
            if(TextUtils.isEmpty(color) || EMPTY_NULL.equals(color)|| ("").equals(color) ){
                color = "";
            }else {
                color = color + LINE;
            }
            // Empty parts still leave their spaces, so a bean with only a brand shows that brand
            // followed by four spaces.
            tv_carName.setText(brand + " " + brandName + " "  + name + " " + year + " " + standards);

            if (vehicleCategory == 1 || vehicleCategory == 2){
                carMile = cityName +" "+millage +" "+ plateCode  ;
                if (carMile.endsWith(LINE)) {
                    tv_carMileAge.setText(carMile.substring(0,carMile.length() - 2));
                } else {
                    tv_carMileAge.setText(carMile);
                }
            }
            // Category 3 shows only the colour; categories other than 1, 2 and 3 leave the text
            // view as it was.
            if (vehicleCategory == 3){
                carMile = color ;
                // Cuts the last two characters when the text ends with the separator, e.g. "Red |
                // " becomes "Red ".
                if (carMile.endsWith(LINE)) {
                    tv_carMileAge.setText(carMile.substring(0,carMile.length() - 2));
                } else {
                    tv_carMileAge.setText(carMile);
                }
            }
                image_collect.setSelected(true);
                // Listeners are attached only when one is set, so setOnItemClickListener must be
                // called before rows are bound.
                if (mOnItemClickListener != null) {
                    image_collect.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            mOnItemClickListener.onItemClickListener(bean, image_collect,position);
                        }
                    });
                    relative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemClickListener.onDetailClickListener(bean, image_collect,position);
                        }
                    });
                }
        return view;
    }

    public interface OnItemClickListener {
        void onItemClickListener(CollectBean mCollectBean, View view, int position);
        void onDetailClickListener(CollectBean mCollectBean, View view, int position);
    }

}
