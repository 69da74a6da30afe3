/*
 * Records operations on a quest through one service request, updateOperation, with a type string
 * telling them apart. The service is created lazily once and is reachable only inside this class.
 */
package com.soltebex.sports_medicine.api.request;

import com.soltebex.sports_medicine.api.service.LoveService;
import com.soltebex.sports_medicine.quest.model.QuestLove;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.CallWrapper;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class QuestApi {

    /**
     * Volatile so a service created under the lock is fully visible to other threads.
     */
    private static volatile LoveService questService;

    /**
     * Private, unlike the getters in the other request classes. It uses double-checked locking on
     * the LoveService class object.
     */
    private static LoveService getQuestService() {
        if (questService == null) {
            synchronized (LoveService.class) {
                if (questService == null) {
                    questService = ServiceFactory.getService(LoveService.class);
                }
            }
        }
        return questService;
    }

    /**
     * Passes the caller's type string through. The methods below send the same request with the
     * type fixed.
     */
    public static CallWrapper createQuestLove(int questId, String type, String score, HttpCallback<HttpResult> callback) {
        CallWrapper<HttpResult> call = getQuestService().updateOperation(questId, type, score);
        call.enqueue(callback);
        return call;
    }

    public static CallWrapper followQuest(int questId, String scores, HttpCallback<HttpResult> callback) {
        // Fixed type "2" with the given scores. shareQuest and reportQuest differ only in their
        // fixed types, "3" and "4".
        CallWrapper<HttpResult> call = getQuestService().updateOperation(questId, "2", scores);
        call.enqueue(callback);
        return call;
    }

    public static CallWrapper shareQuest(int questId, String scores, HttpCallback<HttpResult> callback) {
        CallWrapper<HttpResult> call = getQuestService().updateOperation(questId, "3", scores);
        call.enqueue(callback);
        return call;
    }

    public static CallWrapper reportQuest(int questId, String scores, HttpCallback<HttpResult> callback) {
        CallWrapper<HttpResult> call = getQuestService().updateOperation(questId, "4", scores);
        call.enqueue(callback);
        return call;
    }

    /**
     * Returns the quest's loves as a plain list with no paging.
     */
    public static CallWrapper loadQuestLoves(int questId, HttpCallback<HttpResult<List<QuestLove>>> callback) {
        CallWrapper<HttpResult<List<QuestLove>>> call = getQuestService().listLoves(questId);
        call.enqueue(callback);
        return call;
    }

}
