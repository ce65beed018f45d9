/*
 * Shows the host MainActivity's team and sport lists as two vertical lists that use the same row
 * layout. A radio group switches between them so only one list is visible at a time.
 */
package com.zensanor.android.fyqq.shell.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.zensanor.android.fyqq.shell.activity.MainActivity;
import com.zensanor.android.fyqq.shell.adapter.HomeSportAdapter;
import com.zensanor.android.fyqq.shell.adapter.HomeTeamAdapter;
import com.xxbl.android.qiuqiu.R;

public class HomeFragment extends Fragment {
    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fy_fragment_home, container, false);
        initData(view);
        return view;
    }

    private void initData(View view) {
        // Without an attached activity nothing is wired up, and onCreateView still returns the
        // inflated view with empty lists.
        if (getActivity() == null) {
            return;
        }
        RecyclerView rvTeam = view.findViewById(R.id.rv_team);
        rvTeam.setLayoutManager(new LinearLayoutManager(getActivity()));
        HomeTeamAdapter teamAdapter = new HomeTeamAdapter(getActivity(), R.layout.fy_item_team);
        rvTeam.setAdapter(teamAdapter);
        // The host must be MainActivity or this cast throws; the adapter gets whatever list
        // getTeamList returns when the view is created.
        teamAdapter.setData(((MainActivity) getActivity()).getTeamList());

        RecyclerView rvSport = view.findViewById(R.id.rv_sport);
        rvSport.setLayoutManager(new LinearLayoutManager(getActivity()));
        HomeSportAdapter sportAdapter = new HomeSportAdapter(getActivity(), R.layout.fy_item_team);
        rvSport.setAdapter(sportAdapter);
        sportAdapter.setData(((MainActivity) getActivity()).getSportList());

        RadioGroup rgTab = view.findViewById(R.id.rg_tab);
        // The layout sets the starting visibility of both lists, because this listener runs only
        // when the checked button changes; unknown ids change nothing.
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
