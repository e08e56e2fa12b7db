package com.cyvodex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import app.api.AccountApi;
import app.api.CyteRexBatchApi;
import app.api.CyteRexItemApi;
import app.auth.AuthManager;
import com.cyvodex.app.base.model.Result;
import com.cyvodex.app.base.model.ResultEnum;
import com.cyvodex.app.base.model.entity.Account;
import com.cyvodex.app.base.model.entity.CyteRexItem;
import com.cyvodex.app.base.network.ApiFactory;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.BackendServer;

/** The app's Retrofit interfaces, through its ApiFactory and host setting, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class BackendApiTest {
    private BackendServer server;

    @Before
    public void pointAtReplacement() {
        Backend.restart();
        server = Backend.use();
    }

    private Result<JsonObject> signIn(String phone, boolean rightCode) {
        AccountApi accounts = ApiFactory.createService(AccountApi.class);
        Account account = new Account();
        account.setMobile(phone);
        assertEquals(Integer.valueOf(ResultEnum.OK), accounts.sendValidCode(account).blockingFirst().getCode());
        String code = server.lastCode(phone);
        account.setValidCode(rightCode ? code : (code.equals("0000") ? "1111" : "0000"));
        return accounts.signByMobile(account).blockingFirst();
    }

    @Test
    public void logInListPlacesCheckAnItemAndReadItBack() {
        Result<JsonObject> login = signIn("13800000003", true);
        assertEquals(Integer.valueOf(ResultEnum.OK), login.getCode());
        assertFalse(AuthManager.Companion.getInstance().getCurrentId().isEmpty());

        Map<String, String> query = new HashMap<>();
        Result<JsonObject> batches = ApiFactory.createService(CyteRexBatchApi.class).listBatches(1, 20, query).blockingFirst();
        assertEquals(Integer.valueOf(ResultEnum.OK), batches.getCode());
        JsonObject row = batches.getData().getAsJsonArray("CyteRexBatchsRawList").get(0).getAsJsonObject();
        String placeId = row.get("Place_ID").getAsString();
        String batchId = row.get("ProjectInspectionBatch_ID").getAsString();

        CyteRexItemApi items = ApiFactory.createService(CyteRexItemApi.class);
        Result<JsonObject> read = items.readItem(placeId, batchId, "F102").blockingFirst();
        CyteRexItem item = new Gson().fromJson(read.getData().get("CyteRexItem"), CyteRexItem.class);
        assertNotNull(item);
        item.setSummary("灭火器压力不足");
        item.setStatus(4);
        item.setReorganizeRequest("更换灭火器");
        assertEquals(Integer.valueOf(ResultEnum.OK), items.checkItem(item).blockingFirst().getCode());

        CyteRexItem again = new Gson().fromJson(items.readItem(placeId, batchId, "F102").blockingFirst().getData().get("CyteRexItem"), CyteRexItem.class);
        assertEquals(Integer.valueOf(4), again.getStatus());
        assertEquals("灭火器压力不足", again.getSummary());
    }

    @Test
    public void aWrongCodeIsRefusedAndNoKeyIsKept() {
        String keyBefore = AuthManager.Companion.getInstance().getCurrentId();
        Result<JsonObject> login = signIn("13800000002", false);
        assertNotEquals(Integer.valueOf(ResultEnum.OK), login.getCode());
        assertNotNull(login.getMessage());
        assertEquals(keyBefore, AuthManager.Companion.getInstance().getCurrentId());
    }
}
