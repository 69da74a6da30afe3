/*
 * Fetches the news category tree, adds a fixed extra category, and for type 3 shows four chosen
 * top categories, then loads a short preview for each sub-category of the selected one.
 * loadCategories or requestList fetch the tree, and buildTabs indexes it into categoriesById and
 * calls loadSubCategories. loadSubCategories starts one request per sub-category and collects the
 * results in one list. finishSubCategory counts every reply, whether it succeeded or failed, and
 * sends the list to the view when the count reaches the number of sub-categories. initArguments
 * and setSelectedSubIndex must run before the category response arrives.
 */
package com.soltebex.sports_medicine.health.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.soltebex.sports_medicine.api.page.RefreshBean;
import com.soltebex.sports_medicine.api.request.ExtraServiceApi;
import com.soltebex.sports_medicine.api.request.NewsApi;
import com.soltebex.sports_medicine.common.mvp.page.PagePresenter;
import com.soltebex.sports_medicine.common.utils.DataCache;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.sports_medicine.health.model.AllcategoryListItem;
import com.soltebex.sports_medicine.health.model.ExtraServiceListBean;
import com.soltebex.sports_medicine.news.model.Category;
import com.soltebex.sports_medicine.news.model.Category.SubBeanX;
import com.soltebex.sports_medicine.news.model.CategoryResult;
import com.soltebex.sports_medicine.news.model.News;
import com.soltebex.sports_medicine.news.model.NewsJson;
import com.soltebex.txutils.db.util.Logger;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllCategoryPresenter extends PagePresenter<Category, AllCategoryContract.View2> implements AllCategoryContract.Presenter {
    /**
     * Filled by buildTabs; loadSubCategories looks up its parent category here, so it only works
     * after buildTabs has run.
     */
    private Map<Integer, Category> categoriesById = new HashMap<>();
    /**
     * Starts at -1 and goes up once per loadSubCategories call.
     */
    private int selectedIndex = -1;
    /**
     * Index into the four categories that buildTabs shows for type 3, so it must be 0 to 3; the
     * default 0 picks id 3.
     */
    private int selectedSubIndex=0;

    /**
     * Read from argument key_1, or -1 when absent; only the value 3 makes buildTabs show anything.
     */
    private int type;
    private String categoryName;


    public AllCategoryPresenter(Activity activity, AllCategoryContract.View2 view) {
        super(activity, view);
    }

    public void setSelectedSubIndex(int selectedSubIndex) {
        this.selectedSubIndex = selectedSubIndex;
    }

    @Override
    public void initArguments(Bundle arguments) {
        type = arguments.getInt("key_1", -1);
        categoryName = arguments.getString("key_2");
    }

    public void loadCategories() {
        addTxCall(NewsApi.loadNewsCategories(new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                // The callback is a raw HttpCallback, so the result arrives as Object and is cast
                // to the expected response type.
                handleResult((HttpResult<CategoryResult>) result);
            }

            public void handleResult(HttpResult<CategoryResult> result) {
                List<Category> categories = result.getData().getCategory();
                DataCache.getInstance().put("news_category", categories);
                buildTabs(type, categories);
            }

            // Errors are ignored, so a failed fetch leaves the view as it was.
            @Override
            public void onError(TxException e) {

            }
        }));
    }

    //加载一级分类下的二级分类标签
    private void buildTabs(int type, List<Category> categories) {
        // A local category with id 65 is appended to the server list, with three sub-categories
        // whose ids 66 to 68 pair by position with wantName; the two arrays must stay the same
        // length.
        Category category = new Category();
        category.setId(65);
        List<SubBeanX> list = new ArrayList<>();
        String[] wantName={"书法","字画","摄影"};
        int[] wantId={66,67,68};
        for (int i = 0; i < wantId.length; i++) {
            SubBeanX subBeanX = new SubBeanX();
            subBeanX.setId(wantId[i]);
            subBeanX.setName(wantName[i]);
            list.add(subBeanX);

        }

        category.setSub(list);

        categories.add(category);

        // 将所有分类放在 categoriesById 中
        categoriesById.clear();
        // A later entry overwrites an earlier one with the same id, so the appended id 65 category
        // replaces any server category with that id.
        for (Category item : categories) {
            categoriesById.put(item.getId(), item);
        }

        // type 为 3 时显示 3、7、11、15 这几个分类，并加载选中分类的二级分类
        if (type == 3 && !categoriesById.isEmpty()) {
            // Expects ids 3, 7, 11 and 15 in the response and shows them in this fixed order.
            List<Category> list9 = new ArrayList<>();
            list9.add(categoriesById.get(3));
            list9.add(categoriesById.get(7));
            list9.add(categoriesById.get(11));
            list9.add(categoriesById.get(15));
            mView.showCategories(list9);

            // Example: selectedSubIndex 2 picks list9.get(2), which is id 11, and loads previews
            // for the sub-categories of category 11.
            loadSubCategories(list9.get(selectedSubIndex).getId());
        }
    }

    //显示新闻分类下的二级分类少量新闻
    public void loadSubCategories(int id){

        Category category = categoriesById.get(id);
        List<SubBeanX> subBeanList=category.getSub();
        Logger.log("refreshTabLayout:" +new Gson().toJson(subBeanList));
        // Entries are added as replies arrive, so they follow response order, not sub-category
        // order; a failed sub-category gets no entry.
        final List<AllcategoryListItem> allcategoryListItemList=new ArrayList<>();
        // With no sub-categories, totalItems is 0, no request starts and showAllCategoryItems is
        // never called.
        int totalItems=category.getSub().size();
        // 已返回结果的二级分类数
        final int[] finishedCount = {0};

        for(int i = 0; i < subBeanList.size(); i++){

            SubBeanX subBeanX=subBeanList.get(i);
            Logger.log("分类信息;"+new Gson().toJson(subBeanX));
            // Sub-category 6 is fetched from ExtraServiceApi instead of NewsApi (page 1, two
            // entries), and each returned video is mapped into a News object.
            if(subBeanX.getId()==6){
                Map<String,String> params=new HashMap<>();
                params.put("id","c4c55b6a-284c-4e89-8dc3-490246d919c1");
                params.put("page","1");
                params.put("pageSize","2");
                ExtraServiceApi.getServiceList("Viewshared/GetViewData", params, new ExtraServiceApi.Callback2<ExtraServiceListBean>() {
                    @Override
                    public void onSuccess(ExtraServiceListBean bean) {
                                Logger.log("数据爬取:" + new Gson().toJson(bean));

                                AllcategoryListItem allcategoryListItem=new AllcategoryListItem();
                                allcategoryListItem.setId(id);
                                allcategoryListItem.setSubBeanX(subBeanX);

                                List<News> newsList =new ArrayList<>();
                                // Fields that the video entry lacks get fixed values: category 6,
                                // hospital 1068, read count 8, image "[]" and an empty comment
                                // list.
                                for (int j = 0; j <bean.getData().getVideoList().size() ; j++) {
                                    News news=new News();
                                    news.setExtraId(bean.getData().getVideoList().get(j).getID());
                                    news.setAuthor(bean.getData().getVideoList().get(j).getInput_user());
                                    news.setCategory(6);
                                    news.setCommentList(new ArrayList<>());
                                    news.setContent(bean.getData().getVideoList().get(j).getVideo_url());
                                    // The publish date string is parsed by DateUtils.parse and
                                    // stored as that Date's millisecond time.
                                    news.setCreateTime(DateUtils.parse(bean.getData().getVideoList().get(j).getPublish_date()).getTime());
                                    news.setHospital(1068);
                                    news.setImg("[]");
                                    NewsJson newsJson=new NewsJson();
                                    newsJson.setThumb(bean.getData().getVideoList().get(j).getCover_url());
                                    news.setJson(JsonUtils.toJson(newsJson));
                                    news.setReadCount(8);
                                    news.setTitle(bean.getData().getVideoList().get(j).getTitle());

                                    newsList.add(news);
                                }
                                allcategoryListItem.setDatas(newsList);
                                allcategoryListItemList.add(allcategoryListItem);


                                finishSubCategory(finishedCount, totalItems, allcategoryListItemList);
                    }

                    @Override
                    public void onFailure(TxException e) {
                        // A failure still counts toward totalItems, so the view is notified even
                        // when some requests fail.
                        finishSubCategory(finishedCount, totalItems, allcategoryListItemList);
                    }

                });
            }else{
                loadNewsFirstPage(subBeanX.getId(), new HttpCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        handleResult((HttpResult<RefreshBean<News>>) result);
                    }

                    public void handleResult(HttpResult<RefreshBean<News>> result) {
                        Logger.log("分类新闻列表:" + new Gson().toJson(result.getData().getList()));
                        AllcategoryListItem allcategoryListItem=new AllcategoryListItem();
                        allcategoryListItem.setId(id);
                        allcategoryListItem.setSubBeanX(subBeanX);
                        // At most two news are kept: a list of 5 gives its first 2, a list of 1
                        // gives 1, and an empty list gives none.
                        allcategoryListItem.setDatas(result.getData().getList().subList(0,Math.min(2, result.getData().getList().size())));
                        allcategoryListItemList.add(allcategoryListItem);


                        finishSubCategory(finishedCount, totalItems, allcategoryListItemList);
                    }

                    @Override
                    public void onError(TxException e) {
                        finishSubCategory(finishedCount, totalItems, allcategoryListItemList);
                    }
                });
            }
        }

        selectedIndex++;
    }
    /**
     * Requests page 1 of the given category and registers the call with addTxCall.
     */
    private void loadNewsFirstPage(int category, HttpCallback<HttpResult<RefreshBean<News>>> callback) {
        addTxCall(NewsApi.loadNewsPage(category, 1,callback));
    }

    /**
     * Example: with 3 sub-categories, the third reply, whether success or failure, makes the count
     * 3 and triggers showAllCategoryItems.
     */
    private void finishSubCategory(int[] finishedCount, int totalItems, List<AllcategoryListItem> items) {
        finishedCount[0]++;
        if (finishedCount[0] == totalItems) {
            mView.showAllCategoryItems(items);
        }
    }

    @Override
    public void setOnItemChildClickListener(BaseQuickAdapter adapter, View view, final int position) {

    }

    /**
     * The page refresh path repeats loadCategories: it refetches the tree and rebuilds from
     * buildTabs instead of loading a page of items.
     */
    @Override
    public void requestList() {
        addTxCall(NewsApi.loadNewsCategories(new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((HttpResult<CategoryResult>) result);
            }

            public void handleResult(HttpResult<CategoryResult> result) {
                List<Category> categories = result.getData().getCategory();
                DataCache.getInstance().put("news_category", categories);
                buildTabs(type, categories);
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }
}
