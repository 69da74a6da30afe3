/*
 * Drives a searchable, filterable page of groups and keeps a my-group flag from the arguments,
 * which isMyGroup exposes. A keyword search and three filter popups (sort, type, category) each
 * set query fields, reset to page 1 and call requestList, which sends every field to the search
 * endpoint. Search clears all filters, while choosing a filter keeps the current keyword. The
 * filtering flag records whether the last change came from a filter, so the empty view can tell
 * the two cases apart. initFilters must run before any popup is shown, because it creates the
 * popup that the category callback also fills.
 */
package com.soltebex.sports_medicine.group.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.GroupApi;
import com.soltebex.sports_medicine.common.mvp.page.PagePresenter;
import com.soltebex.sports_medicine.group.GroupItem;
import com.soltebex.sports_medicine.group.activity.GroupDetailActivity;
import com.soltebex.sports_medicine.group.model.Category;
import com.soltebex.sports_medicine.group.model.Group;
import com.soltebex.sports_medicine.group.view.FilterPopup;
import com.soltebex.sports_medicine.group.view.FiltrateTab;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

public class GroupListPresenterImpl extends PagePresenter<Group, GroupListContract.GroupListView> implements GroupListContract.GroupListPresenter {

    /**
     * True after a filter choice or a refresh, false after a keyword search; read only when the
     * list turns out empty.
     */
    private boolean filtering;
    /**
     * Every query field starts as an empty string, which requestList sends as no constraint.
     */
    private String keyword;
    private String type;
    private String subType;
    private String categoryId;
    private String sortOrder;
    private boolean myGroup;
    private FilterPopup filterPopup;
    private ArrayList<GroupItem> sortOptions;
    private ArrayList<GroupItem> typeOptions;
    private ArrayList<GroupItem> moreOptions;
    private List<Category> categories;

    public GroupListPresenterImpl(Activity activity, GroupListContract.GroupListView groupListView) {
        super(activity, groupListView);
        sortOptions = new ArrayList<>();
        typeOptions = new ArrayList<>();
        moreOptions = new ArrayList<>();
        categories = new ArrayList<>();
        keyword = "";
        type = "";
        subType = "";
        categoryId = "";
        sortOrder = "";
    }

    @Override
    public void initArguments(Bundle bundle) {
        myGroup = bundle.getBoolean("key_1");
    }

    @Override
    public void setOnItemChildClickListener(BaseQuickAdapter adapter, View v, int position) {
        final Group item = (Group) adapter.getItem(position);
        switch (v.getId()) {
            case R.id.tv3:
                joinGroup(position, item.getId());
                break;
            case R.id.ll_parent:
                GroupDetailActivity.start(mActivity, item.getId());
                break;
        }
    }

    /**
     * Must run before onFiltrateTabSelected, since it creates filterPopup; the sort option ids 0
     * to 3 are later matched by label, not by id.
     */
    public void initFilters() {
        filterPopup = new FilterPopup(mActivity);
        sortOptions.add(new GroupItem(0, "人气升序"));
        sortOptions.add(new GroupItem(1, "人气降序"));
        sortOptions.add(new GroupItem(2, "时间升序"));
        sortOptions.add(new GroupItem(3, "时间降序"));
        typeOptions.add(new GroupItem(1, "个人"));
        typeOptions.add(new GroupItem(2, "企业"));
        typeOptions.add(new GroupItem(3, "政府"));
        typeOptions.add(new GroupItem(4, "团体"));
        loadCategories();
    }

    /**
     * 筛选框选择
     */
    public void onFiltrateTabSelected(FiltrateTab tab, int position) {
        // Set even for a tab position outside 1 to 3, where no popup opens.
        filtering = true;
        switch (position) {
            case 1:
                filterPopup.setData("全部", sortOptions);
                filterPopup.show(tab, this::applySortOption);
                break;
            case 2:
                filterPopup.setData("分类", typeOptions);
                filterPopup.show(tab, this::applyTypeOption);
                break;
            case 3:
                filterPopup.setData("更多筛选", getMoreOptions());
                // Category items carry their index in categories, which applyCategoryOption uses
                // to find the id.
                filterPopup.show(tab, this::applyCategoryOption);
                break;
        }
    }

    private void applySortOption(GroupItem item) {
        // A null item clears the sort; the second label also maps to an empty string, so it asks
        // the server for the same order as no choice.
        if (item == null) {
            sortOrder = "";
        } else {
            String s = item.getName();
            if (s.equals("人气升序")) {
                sortOrder = "3";
            } else if (s.equals("人气降序")) {
                sortOrder = "";
            } else if (s.equals("时间升序")) {
                sortOrder = "1";
            } else if (s.equals("时间降序")) {
                sortOrder = "2";
            }
        }
        // Each filter change restarts at page 1 with the loading indicator shown, so the new
        // results replace the old pages.
        pageNum = 1;
        showLoading = true;
        requestList();
    }

    private void applyTypeOption(GroupItem item) {
        // The first type label sends type 1 with no subtype; the other three share type 2 and
        // differ only in subtype: 1, 2 or 4.
        if (item == null) {
            type = "";
            subType = "";
        } else {
            String s = item.getName();
            if (s.equals("个人")) {
                type = "1";
                subType = "";
            } else if (s.equals("企业")) {
                type = "2";
                subType = "1";
            } else if (s.equals("政府")) {
                type = "2";
                subType = "2";
            } else if (s.equals("团体")) {
                type = "2";
                subType = "4";
            }
        }
        pageNum = 1;
        showLoading = true;
        requestList();
    }

    private void applyCategoryOption(GroupItem item) {
        if (item == null) {
            categoryId = "";
        } else {
            // Positions match because loadCategories builds moreOptions in the same order as
            // categories; for example, item position 2 reads categories.get(2), and an id of 15
            // becomes "15".
            int position = item.getPosition();
            categoryId = categories.get(position).getId() + "";
        }
        pageNum = 1;
        showLoading = true;
        requestList();
    }

    /**
     * The view's onJoined is called after a success and after an error with result status 1217;
     * any other error leaves the row unchanged.
     */
    public void joinGroup(final int position, int groupId) {
        addTxCall(GroupApi.loadGroup(groupId, new HttpCallback(mActivity) {
            @Override
            public void onSuccess(Object o) {
                handleResult((HttpResult) o);
            }

            public void handleResult(HttpResult httpResult) {
                mView.onJoined(position);
            }

            @Override
            public void onError(TxException e) {
                // result status 1217 is handled like a success
                if (e.getResultStatus() == 1217) {
                    mView.onJoined(position);
                }
            }
        }));
    }

    @Override
    public void refreshList() {
        // A pull refresh counts as filtered for the empty view and hides the loading indicator
        // before the base class reloads.
        filtering = true;
        showLoading = false;
        super.refreshList();
    }

    @Override
    public void requestList() {
        addTxCall(GroupApi.searchGroupsDefault(type, subType, categoryId, keyword, sortOrder, pageNum, getCallback()));
    }

    public ArrayList<GroupItem> getMoreOptions() {
        // With no categories yet, this starts an async load and returns the still-empty list; the
        // callback later pushes the filled list into the popup.
        if (moreOptions.isEmpty()) {
            loadCategories();
        }
        return moreOptions;
    }

    public void loadCategories() {
        addTxCall(GroupApi.loadCategoryTree(new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                handleCategories((HttpResult) o);
            }

            public void handleCategories(HttpResult<List<Category>> result) {
                // The category list is replaced and the options are rebuilt from index 0, keeping
                // each GroupItem position equal to its index in categories. Load errors are
                // ignored, so the options stay as they were.
                categories = result.getData();
                moreOptions.clear();
                for (int i = 0; i < categories.size(); i++) {
                    moreOptions.add(new GroupItem(i, categories.get(i).getName()));
                }
                filterPopup.setData("更多筛选", moreOptions);
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    public void search(String key) {
        // A keyword search clears all four filter fields, so filters and keyword never apply at
        // once after a search.
        filtering = false;
        mView.showEmptyView(false);
        keyword = key;
        pageNum = 1;
        showLoading = true;
        type = "";
        subType = "";
        categoryId = "";
        sortOrder = "";
        requestList();
    }

    public boolean isMyGroup() {
        return myGroup;
    }

    @Override
    public void onEmptyView() {
        super.onEmptyView();
        // Passes the filtering flag so the view can show a filter-specific or a search-specific
        // empty state.
        mView.showEmptyView(filtering);
    }
}
