/*
 * Binds a list of activity items into list rows, reusing inflated rows through a holder. getView
 * reads the current list filter from ValueStore on every call and stores it in filterType.
 * bindItem then fills the text, a background from a four-colour set and a Picasso-loaded photo.
 * filterType decides whether the row shows a cost icon (through bindCost) or a status label
 * (through bindStatus). colorIndexes runs parallel to items and must hold one entry per position,
 * which setItems and addItems keep up as they replace or extend the list.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.network.bean.AAActivity;
import com.talbetix.faith.network.bean.EActivity;
import com.talbetix.faith.network.bean.EDate;
import com.talbetix.faith.util.ValueStore;

import java.util.ArrayList;
import java.util.Random;

public class AAActivityAdapter extends BaseListAdapter<AAActivity>{


    /**
     * Background choice per position, with values 0 to 3, read by index in bindItem, so it must be
     * at least as long as items.
     */
    ArrayList<Integer> colorIndexes = new ArrayList<Integer>();
    /**
     * List filter compared against EActivity.FilterTag ordinals; refreshed in getView before each
     * bind.
     */
    Integer filterType;

    public AAActivityAdapter(ArrayList<AAActivity> items,Context context){
        super(items,context);
    }

    private void bindItem(int position,AAActivityHolder holder){
        AAActivity activity = items.get(position);
        holder.dateText.setText(activity.getActivityDate());
        holder.titleText.setText(activity.getTopic());
        // Shows the destination name followed by the distance in parentheses.
        holder.locationText.setText(activity.getDestName()+"("+activity.getDistance()+")");

        String participantsCount = "" + activity.getParticipantsCount();
        holder.participantsText.setText("已参加" + participantsCount + "人");

        holder.capacityText.setText("(上限"+activity.getCapacity()+")");
        // getWeekday is used as an index into the Weekday enum values, so it must lie within the
        // enum's ordinal range.
        holder.weekText.setText(EDate.Weekday.values()[activity.getWeekday()].toString());
        // Each of 0 to 3 picks its own background; any other value falls back to the blue one, as
        // 0 does.
        switch (colorIndexes.get(position)){
            case 0:
                holder.itemLayout.setBackgroundResource(R.drawable.bluesawtooht_bg);
                break;

            case 1:
                holder.itemLayout.setBackgroundResource(R.drawable.yellowsawtooht_bg);
                break;

            case 2:
                holder.itemLayout.setBackgroundResource(R.drawable.pinksawtooht_bg);
                break;

            case 3:
                holder.itemLayout.setBackgroundResource(R.drawable.greensawtooht_bg);
                break;

            default:
                holder.itemLayout.setBackgroundResource(R.drawable.bluesawtooht_bg);
        }

        // NEARBY and FRIEND show the cost icon and hide the status. MINE does the opposite. Any
        // other filter leaves both views as the recycled row last had them.
        if(filterType.equals(EActivity.FilterTag.NEARBY.ordinal()) || filterType==EActivity.FilterTag.FRIEND.ordinal()){
            holder.typeIcon.setVisibility(View.VISIBLE);
            holder.statusText.setVisibility(View.GONE);
            bindCost(activity,holder);
        }else if(filterType.equals(EActivity.FilterTag.MINE.ordinal())){
            holder.typeIcon.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.VISIBLE);
            bindStatus(activity,holder.statusText);
        }

        // An empty icon URL loads the bundled default photo. Either way the grey logo stands in
        // while loading and on error.
        if(!TextUtils.isEmpty(activity.getIconPic())){
            Picasso.with(context).load(activity.getIconPic()).placeholder(R.drawable.yxblogo_gray).error(R.drawable.yxblogo_gray).fit().centerInside().into(holder.photoView);
        }else{
            Picasso.with(context).load(R.drawable.photo_default).placeholder(R.drawable.yxblogo_gray).error(R.drawable.yxblogo_gray).fit().centerInside().into(holder.photoView);
        }
    }

    private void bindStatus(AAActivity activity,TextView statusText){

        // Status codes map to positions in the activity_status string array; an unlisted code
        // keeps index 5, the same entry as 300.
        int index = 5;
        String[] statusStrings = context.getResources().getStringArray(R.array.activity_status);
        switch (activity.getStatus()){
            case 300:
                index = 5;
                break;
            case 400:
                index = 4;
                break;
            case 490:
                index = 1;
                break;
            case 500:
                index = 2;
                break;
            case 520:
                index = 0;
                break;
            case 600:
                index = 3;
                break;
        }

        statusText.setText(statusStrings[index]);

    }

    private void bindCost(AAActivity activity,AAActivityHolder holder){
        String cost = activity.getAvgCost();
        // Only the exact strings "0", "0.0" and "0.00" count as zero cost and get the mian icon;
        // any other text, such as "0.000", gets the fu icon.
        if(cost.equals("0") || cost.equals("0.0") || cost.equals("0.00")){
            holder.typeIcon.setBackgroundResource(R.drawable.mian_icon);
        }else {
            holder.typeIcon.setBackgroundResource(R.drawable.fu_icon);
        }
    }

    /**
     * Fills colorIndexes with a repeating 0,1,2,3 cycle by position; for 6 items it yields
     * 0,1,2,3,0,1.
     */
    private void assignColors(ArrayList<AAActivity> items){
        colorIndexes.clear();
        int colorsLength = 4;
        for(int i=0;i<items.size();i++){
            int random =  i%colorsLength;
            colorIndexes.add(random);
        }

    }

    /**
     * Replaces the list and rebuilds the colours from scratch.
     */
    public void setItems(ArrayList<AAActivity> items) {
        this.items = items;
        assignColors(items);
    }

    public void addItems(ArrayList<AAActivity> items) {
        if(this.items==null){
            this.items = items;
            assignColors(items);
        }else{
            this.items.addAll(items);
            int colorsLength = 4;
            for(int i=0;i<items.size();i++){
                int random = new Random().nextInt(1000)%colorsLength;
                colorIndexes.add(random);
            }

        }


    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rootView = convertView;
        // Read on every call, so a filter change stored in ValueStore takes effect on the next
        // rebind.
        filterType = ValueStore.getInstance().get("AAPartyListType", Integer.class);

        AAActivityHolder holder = null;
        // First use of a row inflates the layout and caches its views in a holder tag; recycled
        // rows reuse that tag.
        if(convertView==null){
            holder = new AAActivityHolder();
            rootView = View.inflate(context, R.layout.aaparty_list_item, null);
            holder.photoView = (ImageView) rootView.findViewById(R.id.iv_aaparty_photo);
            holder.titleText = (TextView) rootView.findViewById(R.id.aaparty_title);
            holder.locationText = (TextView) rootView.findViewById(R.id.aaparty_dz);
            holder.dateText = (TextView) rootView.findViewById(R.id.aaparty_date);
            holder.weekText = (TextView) rootView.findViewById(R.id.aaparty_week);
            holder.participantsText = (TextView) rootView.findViewById(R.id.aaparty_persons);
            holder.capacityText = (TextView) rootView.findViewById(R.id.aaparty_personsall);
            holder.typeIcon = (ImageView) rootView.findViewById(R.id.consume_type_iv);
            holder.itemLayout = (RelativeLayout) rootView.findViewById(R.id.aaparty_rl);
            holder.statusText = (TextView) rootView.findViewById(R.id.tv_aaparty_activitystatus);
            rootView.setTag(holder);
        }else{
            holder = (AAActivityHolder)convertView.getTag();
        }

        bindItem(position, holder);

        return rootView;
    }

    /**
     * Caches the child views of one row so binding skips findViewById.
     */
    public static class AAActivityHolder{

        ImageView photoView;
        TextView titleText;
        TextView locationText;
        TextView dateText;
        TextView weekText;
        TextView participantsText;
        TextView capacityText;
        ImageView typeIcon;
        RelativeLayout itemLayout;
        TextView statusText;

    }

}
