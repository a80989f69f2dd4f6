/*
 * Lists goods summaries with an image, a description, a monthly payment and a stage count. getView
 * inflates a row once and caches its views in a holder, and bindView fills them on every call. The
 * row's container is sized from dimensions shared through AppFlags. Any row bound while those are
 * still zero registers an ImageWidthLayoutListener, which after layout stores the name view's
 * width and a height derived from it, and later binds apply the stored values directly. Both paths
 * align the container using the image and name view ids that getView records when it inflates a
 * row.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.AppFlags;
import com.talbetix.faith.R;
import com.talbetix.faith.network.bean.GoodsResume;
import com.talbetix.faith.util.DensityUtil;

import java.util.ArrayList;

public class GoodsResumeAdapter extends BaseAdapter {
	/**
	 * Starts as an empty list so getCount and addGoods work before any data arrives; setGoods
	 * replaces this instance, and addGoods appends to whichever list was set last.
	 */
	private ArrayList<GoodsResume> goods = new ArrayList<GoodsResume>();
	public Context context;
	/**
	 * Ids captured from an inflated row; the container is aligned to the image view's bottom edge
	 * and the name view's left edge.
	 */
	int imageViewId;
	int nameViewId;
	
	public GoodsResumeAdapter(Context context) {
		this.context = context;
	}
	
	public ArrayList<GoodsResume> getGoods() {
		return goods;
	}

	public void setGoods(ArrayList<GoodsResume> goods) {
		this.goods = goods;
	}
	
	public void addGoods(ArrayList<GoodsResume> goods) {
		this.goods.addAll(goods);
	}
	
	@Override
	public int getCount() {
		return goods.size();
	}
	
	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		GoodsResumeViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new GoodsResumeViewHolder();
			view = View.inflate(context, R.layout.xfq_goods_detail_baseview3,
					null);
			viewHolder.image = (ImageView) view
					.findViewById(R.id.iv_xfq_my_order_img);
			imageViewId = viewHolder.image.getId();
			viewHolder.name = (TextView) view
					.findViewById(R.id.tv_xfq_my_order_name);
			nameViewId = viewHolder.name.getId();
			viewHolder.money = (TextView) view
					.findViewById(R.id.tv_xfq_my_order_money);
			viewHolder.month = (TextView) view
					.findViewById(R.id.tv_xfq_my_order_month);
			viewHolder.yhImage = (ImageView) view
					.findViewById(R.id.iv_xfq_img_yh);
			viewHolder.container = (RelativeLayout) view
					.findViewById(R.id.rl_xfq_ygbg);
			
			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (GoodsResumeViewHolder) view.getTag();
		}
		bindView(viewHolder,position);
		return view;
	}
	
	private void bindView(GoodsResumeViewHolder viewHolder, int position) {
		if(goods != null && goods.size() > 0) {
			
			if (!TextUtils.isEmpty(goods.get(position).getImageUrl())) {
				Picasso.with(context).load(goods.get(position).getImageUrl())
						.placeholder(R.drawable.aaparty_picwall_empty_photo)
						.error(R.drawable.home_trust).fit().into(viewHolder.image);
			} else {
				Picasso.with(context)
						.load(R.drawable.aaparty_picwall_empty_photo)
						.placeholder(R.drawable.aaparty_picwall_empty_photo)
						.error(R.drawable.home_trust).fit().into(viewHolder.image);
			}
			
			viewHolder.name.setText(goods.get(position).getDescripe() + "");
			// the container size is measured once from the name view and then reused
			if(AppFlags.imageWidth != 0 && AppFlags.imageHeight != 0){
				LayoutParams params = new LayoutParams(AppFlags.imageWidth,AppFlags.imageHeight);
				params.addRule(RelativeLayout.ALIGN_BOTTOM, imageViewId);
				params.addRule(RelativeLayout.ALIGN_LEFT, nameViewId);
				viewHolder.container.setLayoutParams(params);
			}else{
				// Until a width has been measured, each bound row adds its own one-shot listener,
				// and each listener removes itself after its first layout pass.
				TextView textview = viewHolder.name;
				RelativeLayout relativeLayout = viewHolder.container;
				textview.getViewTreeObserver().addOnGlobalLayoutListener(new ImageWidthLayoutListener(this, textview, relativeLayout));
			}
			// The prefix before the amount is four characters, so the size span runs from index 4
			// to the end: money "299" gives a 7-character string whose range [4, 7) is enlarged to
			// 18dp converted to pixels.
			SpannableString builder = new SpannableString("月供:￥" + goods.get(position).getMoney());
			builder.setSpan(new AbsoluteSizeSpan(DensityUtil.dipToPx(context,18)), 4, 4 + goods.get(position).getMoney().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			viewHolder.money.setText(builder);
			// The stage count is shown as x followed by the number, e.g. x12.
			viewHolder.month.setText("x" + goods.get(position).getStage());
		}
		
	}
	private static class GoodsResumeViewHolder {
		ImageView image;
		TextView name;
		TextView money;
		TextView month;
		ImageView yhImage;
		RelativeLayout container;
	}
}
