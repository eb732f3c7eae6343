/*
 * Shows the template categories as a vertical list of sections, one per key of
 * ContractsUtil.templateCategories. getInstance stores the MainActivity that the section adapter
 * needs. onCreateView inflates the layout, finds the RecyclerView and fills it through
 * setTemplateCategories. If the fragment has no MainActivity reference, it starts
 * LaunchScreenActivity instead, and the list stays empty.
 */
package com.talnolio.storyeditorart.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnolio.storyeditorart.LaunchScreenActivity;
import com.talnolio.storyeditorart.MainActivity;
import com.talnolio.storyeditorart.R;
import com.talnolio.storyeditorart.adapters.SrvTemplateSectionAdapter;
import com.talnolio.storyeditorart.utils.ContractsUtil;

import java.util.ArrayList;

public class TemplatesFrag extends Fragment {
    private MainActivity mainActivity;

    RecyclerView rvTemplates;

    private final ArrayList<String> categories = new ArrayList<>();

    /**
     * mainActivity is set only here and is not put into the arguments, so an instance created any
     * other way keeps it null.
     */
    public static TemplatesFrag getInstance(MainActivity mainActivity) {
        TemplatesFrag instance = new TemplatesFrag();
        instance.mainActivity = mainActivity;
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_templates, container, false);
        rvTemplates = rootView.findViewById(R.id.rv_templates);
        setTemplateCategories();
        return rootView;
    }

    private void setTemplateCategories() {
        if (mainActivity == null) { // no activity reference: restart from the launch screen
            Intent intent = new Intent(getActivity(), LaunchScreenActivity.class);
            // With FLAG_ACTIVITY_CLEAR_TOP, if the launch screen is already in the back stack, the
            // activities above it are closed rather than another copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Returning here leaves rvTemplates with no adapter or layout manager.
            return;
        }
        // The order of categories follows the key set's iteration order.
        categories.clear();
        // Clearing first keeps a second onCreateView on the same instance from listing every
        // category twice.
        categories.addAll(ContractsUtil.templateCategories.keySet());
        SrvTemplateSectionAdapter sectionAdapter = new SrvTemplateSectionAdapter(mainActivity, categories);
        // A LinearLayoutManager built with only a context lays out vertically, which stacks the
        // sections top to bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvTemplates.setHasFixedSize(true);
        rvTemplates.setLayoutManager(linearLayoutManager);
        rvTemplates.setAdapter(sectionAdapter);
    }
}
