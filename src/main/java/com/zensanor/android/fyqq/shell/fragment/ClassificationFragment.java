/*
 * Builds a two-tab screen with a team grid and a sport grid, both filled from lists held by the
 * hosting MainActivity, plus a radio group that shows one grid and hides the other.
 */
package com.zensanor.android.fyqq.shell.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.zensanor.android.fyqq.shell.activity.MainActivity;
import com.zensanor.android.fyqq.shell.adapter.ClassSportAdapter;
import com.zensanor.android.fyqq.shell.adapter.ClassTeamAdapter;
import com.xxbl.android.qiuqiu.R;

public class ClassificationFragment extends Fragment {

    /**
     * Factory with no arguments, because the fragment reads everything it needs from its host
     * activity.
     */
    public static ClassificationFragment getInstance() {
        return new ClassificationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fy_fragment_classification, container, false);
        initView(layout);
        return layout;
    }

    private void initView(View view) {
        // With no activity attached, the method returns before any adapter is set, so both grids
        // in the returned layout stay empty.
        if (getActivity() == null) {
            return;
        }
        RecyclerView rvTeam = view.findViewById(R.id.rv_team);
        rvTeam.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        ClassTeamAdapter teamAdapter = new ClassTeamAdapter(getActivity(), R.layout.fy_item_class);
        rvTeam.setAdapter(teamAdapter);
        // The cast ties this fragment to MainActivity as its host; any other host activity throws
        // ClassCastException here.
        teamAdapter.setData(((MainActivity) getActivity()).getTeamList());

        RecyclerView rvSport = view.findViewById(R.id.rv_sport);
        rvSport.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        ClassSportAdapter sportAdapter = new ClassSportAdapter(getActivity(), R.layout.fy_item_class);
        rvSport.setAdapter(sportAdapter);
        sportAdapter.setData(((MainActivity) getActivity()).getSportList());

        RadioGroup rgTab = view.findViewById(R.id.rg_tab);
        // This listener fires only on changes, so the grid shown first comes from the layout;
        // checked ids other than the two tabs leave visibility as it was.
        rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_team) {
                rvTeam.setVisibility(View.VISIBLE);
                rvSport.setVisibility(View.GONE);
            } else if (checkedId == R.id.rb_sport) {
                rvTeam.setVisibility(View.GONE);
                rvSport.setVisibility(View.VISIBLE);
            }
        });
    }
}
