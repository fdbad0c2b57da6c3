/*
 * Opens ActivityGameDetail for a tapped fixture row, passing the texts bindView wrote into the
 * row's views and the date held in its tag.
 */
package com.wellevex.mnllivescore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellevex.mnllivescore.util.CountupTimerTextView;

class MyOnClickListener implements View.OnClickListener {
    final FragmentGameWeekDetails fragment;
    public MyOnClickListener(FragmentGameWeekDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent();
        // The intent is built with the application context but started from the fragment's
        // activity.
        intent.setClass(fragment.getActivity().getApplicationContext(),
                ActivityGameDetail.class);

        CountupTimerTextView v_game_time = (CountupTimerTextView) v
                .findViewById(R.id.v_game_time);
        TextView txt_game_id = (TextView) v.findViewById(R.id.txt_game_id);

        TextView txt_hometeam = (TextView) v.findViewById(R.id.txt_hometeam);
        TextView txt_home_team_id = (TextView) v
                .findViewById(R.id.txt_home_team_id);
        TextView txt_awayteam = (TextView) v.findViewById(R.id.txt_awayteam);
        TextView txt_away_team_id = (TextView) v
                .findViewById(R.id.txt_away_team_id);
        TextView txt_category_serialNo = (TextView) v
                .findViewById(R.id.txt_category_serialNo);
        // The tag is the game date string that bindView stored.
        String gameDate = (String) v.getTag();

        Bundle bundle = new Bundle();
        // Each value is the text the row currently shows, so a field bindView left empty passes an
        // empty string.
        bundle.putString("selectedId", txt_game_id.getText().toString());
        bundle.putString("homeTeamId", txt_home_team_id.getText().toString());
        bundle.putString("homeTeamName", txt_hometeam.getText().toString());
        bundle.putString("awayTeamId", txt_away_team_id.getText().toString());
        bundle.putString("awayTeamName", txt_awayteam.getText().toString());
        bundle.putString("category", txt_category_serialNo.getText().toString());
        bundle.putString("gameDate", gameDate);

        // Any clock text containing a colon, such as the HH:mm kick-off time shown for unplayed
        // games, is sent as 00:00. Texts like FT or HT pass through unchanged.
        if (v_game_time.getText().toString().contains(":")) {
            bundle.putString("gameTime", "00:00");
        } else {
            bundle.putString("gameTime", v_game_time.getText().toString());
        }

        intent.putExtras(bundle);
        fragment.getActivity().startActivity(intent);

    }
}
