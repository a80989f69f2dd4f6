/*
 * Click handler that opens AApartyLocation for one party. It passes the party's destination
 * longitude and latitude as the Longitude and Latitude extras, which that screen reads as strings
 * and parses only when both are non-empty.
 */
package com.talbetix.faith.activity.aaparty;

import android.content.Intent;
import android.view.View;

import com.talbetix.faith.network.bean.AAActivity;

class OpenLocationListener implements View.OnClickListener
{
    final AApartyListXqActivity activity;
    private final AAActivity            aaActivity;

    OpenLocationListener(AApartyListXqActivity activity, AAActivity aaActivity)
    {
        this.activity = activity;
        this.aaActivity = aaActivity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity.mContext, AApartyLocation.class);
        intent.putExtra("Longitude", aaActivity.getDestLongitude());
        intent.putExtra("Latitude", aaActivity.getDestLatitude());
        activity.startActivity(intent);
    }
}
