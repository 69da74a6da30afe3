/*
 * Process-wide JSON cache over shared preferences. Values are serialized with JsonUtils and stored
 * as strings under a key, and the typed getters parse them back with a Gson TypeToken. The single
 * instance is created lazily on the first getInstance call and takes its context from TxSdk, so
 * TxSdk must be initialised before that call.
 */
package com.soltebex.sports_medicine.common.utils;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.soltebex.sports_medicine.group.model.Group;
import com.soltebex.sports_medicine.news.model.News;
import com.soltebex.sports_medicine.personal.normal.model.CFBaseInfosEntity;
import com.soltebex.txutils.TxSdk;
import com.soltebex.txutils.util.JsonUtils;
import com.soltebex.txutils.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class DataCache {
    /**
     * volatile so that the double-checked creation in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile DataCache instance;
    private PreferenceUtils cache;

    public static DataCache getInstance() {
        if (instance == null) {
            synchronized (DataCache.class) {
                if (instance == null) {
                    instance = new DataCache();
                }
            }
        }
        return instance;
    }

    protected DataCache() {
        cache = new PreferenceUtils(TxSdk.getInstance().getContext());
    }

    public <T> void putList(String key, List<T> list) {
        // A null or empty list is skipped, so it never overwrites a list stored earlier under the
        // same key.
        if (!TextUtils.isEmpty(key) && list != null && list.size() > 0)
            cache.put(key, JsonUtils.toJson(list));//如果集合为空则不存入
    }

    public <T> void put(String key, T t) {
        if (!TextUtils.isEmpty(key))
            cache.put(key, JsonUtils.toJson(t));
    }

    public ArrayList<News> getNewsList(String key) {
        return nonNullList(JsonUtils.fromJson(getString(key), new TypeToken<ArrayList<News>>() {
        }));
    }

    public List getGroupList(String key) {
        return nonNullList(JsonUtils.fromJson(getString(key), new TypeToken<ArrayList<Group>>() {
        }));
    }

    public CFBaseInfosEntity getBaseInfo(String key) {
        return JsonUtils.fromJson(getString(key), new TypeToken<CFBaseInfosEntity>() {
        });
    }

    private String getString(String key) {
        // A key with no stored value reads as the text false, which getBoolean parses to false.
        return (String) cache.get(key, "false");
    }

    /**
     * Lets the list getters return an empty list instead of null when parsing yields nothing.
     */
    private ArrayList nonNullList(ArrayList list) {//返回非空的list
        if (list == null)
            return new ArrayList();
        else
            return list;
    }

    public boolean getBoolean(String key) {
        return JsonUtils.fromJson(getString(key), new TypeToken<Boolean>() {
        });
    }
}
