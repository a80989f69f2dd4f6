/*
 * Adapts a list of TDishonestBoard entries into greyed rows: a circular avatar loaded
 * asynchronously, a grey friend badge, the real name, a partly masked ID number and a coloured
 * sentence giving the unpaid amount. getView captures its parent ListView on first call, then
 * bindView starts one AvatarLoadTask per row, which reads the shared bitmapCache and later finds
 * the avatar view in listView by its position tag. makeGrayscale is also called by AvatarLoadTask.
 * setBoards must be called before the list asks for a count.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talbetix.bitmapcache.BitmapCache;
import com.talbetix.faith.R;
import com.talbetix.faith.network.bean.TDishonestBoard;
import com.talbetix.faith.util.SpanUtil;
import com.talbetix.faith.view.CircularImage;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class DishonestBoardAdapter extends BaseAdapter {

    Context context;

    /**
     * One eighth of the maximum heap reported by the runtime, used as the avatar cache size.
     */
    int cacheSize = (int)(Runtime.getRuntime().maxMemory() / 8);

    BitmapCache bitmapCache = BitmapCache.newInstance(cacheSize);

    ArrayList<TDishonestBoard> boards;

    public DishonestBoardAdapter(Context context) {
        this.context = context;
    }

    private void bindView(int i, DishonestViewHolder viewHolder) {
        TDishonestBoard board = boards.get(i);
        loadAvatar(board.getIconAddr(), viewHolder.avatar, i);
        // The badge resource is decoded and greyed anew on every bind.
        Bitmap source = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.credit_center_my_friend);
        viewHolder.friendBadge.setImageBitmap(this.makeGrayscale(source));
        if (board.getFriendFlag() == 1) {
            viewHolder.friendBadge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.friendBadge.setVisibility(View.INVISIBLE);
        }
        viewHolder.nameText.setText(board.getRealname());
        String maskedIdCard = maskIdCard(board.getIdCardNo());
        viewHolder.idNumberText.setText(maskedIdCard);
        String loanMoneyDesc = board.getLoanMoneyDesc();
        // LinkedHashMap keeps the pieces in insertion order; since the text pieces are the keys, a
        // loan description equal to another piece would replace that entry instead of adding one.
        LinkedHashMap<String, Integer> styles = new LinkedHashMap<String, Integer>();
        styles.put("失信原因", context.getResources().getColor(R.color.credit_center_dishonest_orange));
        styles.put("：欠款", context.getResources().getColor(R.color.credit_center_dishonest_gray));
        styles.put(loanMoneyDesc, context.getResources().getColor(R.color.credit_center_dishonest_red));
        styles.put("，逾期未还", context.getResources().getColor(R.color.credit_center_dishonest_gray));
        viewHolder.reasonText.setText(SpanUtil.buildColoredText(styles));
    }

    /**
     * Draws the source onto a new ARGB_8888 bitmap of the same size through a colour matrix with
     * saturation 0, so the result is grey and the source is not changed; null input returns null.
     */
    public Bitmap makeGrayscale(Bitmap src) {
        if (src == null) {
            return null;
        }
        Bitmap bmpGrayscale = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(src, 0, 0, paint);
        return bmpGrayscale;
    }

    /**
     * Keeps the first 10 and last 4 characters with length - 14 asterisks between them, so an
     * 18-character number becomes its first 10 characters, four asterisks and its last 4. A null
     * or shorter-than-10 value makes this throw.
     */
    public String maskIdCard(String idCard) {

        String before = idCard.substring(0, 10);
        String after = idCard.substring(idCard.length() - 4, idCard.length());
        StringBuffer mask =  new StringBuffer(before);
        for (int j = 11; j <= (idCard.length() - 4); j++) {
            mask.append("*");
        }
        mask.append(after);
        return mask.toString();
    }

    public void loadAvatar(String url, ImageView viewToUse, int position) {
        // AvatarLoadTask searches for this position tag, so a view reused for another row no
        // longer matches; the placeholder shows until the image arrives.
        viewToUse.setTag(position);
        viewToUse.setImageDrawable(this.context.getResources().getDrawable(R.drawable.home_trust));
        // A task is started on every bind, even for a cached URL; the cache check happens inside
        // the task.
        AvatarLoadTask avatarLoadTask = new AvatarLoadTask(this, url, position);
        avatarLoadTask.execute();
    }

    public void setBoards(ArrayList<TDishonestBoard> boards) {
        this.boards = boards;
    }

    @Override
    public int getCount() {
        return boards.size();
    }

    @Override
    public Object getItem(int i) {
        return boards.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Captured once from the parent so AvatarLoadTask can find avatar views by tag; it must be
        // set before bindView starts any task.
        if (listView == null) {
            listView = (ListView) viewGroup;
        }

        DishonestViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new DishonestViewHolder();
            convertView = View.inflate(this.context, R.layout.credit_center_list_dishonest_item, null);
            viewHolder.avatar = (CircularImage) convertView.findViewById(R.id.iv_credit_center_icon);
            viewHolder.friendBadge = (ImageView) convertView.findViewById(R.id.iv_credit_center_my_friend);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_credit_center_dishonest_name);
            viewHolder.idNumberText = (TextView) convertView.findViewById(R.id.tv_credit_center_dishonest_num);
            viewHolder.reasonText = (TextView) convertView.findViewById(R.id.tv_credit_center_dishonest_reason);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DishonestViewHolder)convertView.getTag();
        }
        bindView(i, viewHolder);
        return convertView;
    }

    class DishonestViewHolder {
        CircularImage avatar;
        ImageView friendBadge;
        TextView nameText;
        TextView idNumberText;
        TextView reasonText;
    }

    ListView listView;
}
