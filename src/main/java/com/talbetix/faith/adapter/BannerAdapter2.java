/*
 * Feeds banner images into an adapter view as an endlessly repeating strip. getCount reports
 * Integer.MAX_VALUE whenever there is at least one URL. getItem, getItemId and getView wrap the
 * position modulo the URL count. Each row holds one ImageView that Picasso fills from the URL, or
 * from the bundled banner drawable when the URL is empty.
 */
package com.talbetix.faith.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.xfq.XFQBaseActivity;
import com.talbetix.faith.util.LogUtil;

import java.util.ArrayList;

public class BannerAdapter2 extends BaseAdapter {

    private XFQBaseActivity activity;
    private ArrayList<String> imageUrls;

    /**
     * The list is held by reference; setImageUrls swaps it for another.
     */
    public BannerAdapter2(XFQBaseActivity activity , ArrayList<String> mImageUrls ){
        this.activity = activity;
        this.imageUrls = mImageUrls;
    }

    private void bindImage(int position,BannerHolder holder){

        String imgUrl = imageUrls.get(position);
        LogUtil.d("XYZ","item:"+imgUrl);
        // Remote images use the banner drawable as placeholder and error image; an empty URL loads
        // the drawable itself, centred inside.
        if(!TextUtils.isEmpty(imgUrl)){
            Picasso.with(activity).load(imgUrl).placeholder(R.drawable.banner).error(R.drawable.banner).fit().into(holder.imageView);
        }else{
            Picasso.with(activity).load(R.drawable.banner).placeholder(R.drawable.banner).error(R.drawable.banner).fit().centerInside().into(holder.imageView);
        }

    }

    public void setImageUrls(ArrayList<String> imageUrls){
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // The huge count lets the strip scroll without end. A null or empty list gives zero rows,
        // so getView's modulo never runs against a size of zero.
        return imageUrls==null || imageUrls.size()==0  ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        return imageUrls!=null ? imageUrls.get(position%imageUrls.size()) : null;
    }

    @Override
    public long getItemId(int position) {
        return position%imageUrls.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Wraps the virtual position onto a real index; with 3 URLs, position 7 maps to 7 % 3 = 1.
        int realPosition = position%imageUrls.size();

        View rootView = convertView;
        BannerHolder holder = null;
        if(convertView==null){
            rootView = (LinearLayout) View.inflate(activity, R.layout.image_item, null);

            holder = new BannerHolder();
            holder.imageView = (ImageView)rootView.findViewById(R.id.imgView);

            rootView.setTag(holder);
        }else{
            holder = (BannerHolder) convertView.getTag();
        }

        bindImage(realPosition, holder);

        return rootView;
    }

    class BannerHolder{
        ImageView imageView;
    }
}
