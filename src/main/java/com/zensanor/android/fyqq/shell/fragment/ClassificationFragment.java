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

/**
 * Shows the activity's team and sport lists as two-column grids, with a radio group toggling which
 * grid is visible.
 */
public class ClassificationFragment extends Fragment {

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
        // Both adapters take their data from the host activity, so without one there is nothing to
        // bind and the views stay empty.
        if (getActivity() == null) {
            return;
        }
        RecyclerView rvTeam1 = view.findViewById(R.id.rv_team);
        rvTeam1.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        ClassTeamAdapter adapter1 = new ClassTeamAdapter(getActivity(), R.layout.fy_item_class);
        rvTeam1.setAdapter(adapter1);
        // The cast assumes the host is MainActivity; any other host throws ClassCastException
        // here.
        adapter1.setData(((MainActivity) getActivity()).getTeamList());

        RecyclerView rvTeam2 = view.findViewById(R.id.rv_sport);
        rvTeam2.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        ClassSportAdapter adapter2 = new ClassSportAdapter(getActivity(), R.layout.fy_item_class);
        rvTeam2.setAdapter(adapter2);
        adapter2.setData(((MainActivity) getActivity()).getSportList());

        RadioGroup rgTab = view.findViewById(R.id.rg_tab);
        // Only the two known ids switch grids; any other checked id leaves visibility unchanged,
        // so the layout's initial visibility decides what shows first.
        rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_team) {
                rvTeam1.setVisibility(View.VISIBLE);
                rvTeam2.setVisibility(View.GONE);
            } else if (checkedId == R.id.rb_sport) {
                rvTeam1.setVisibility(View.GONE);
                rvTeam2.setVisibility(View.VISIBLE);
            }
        });
    }
}
