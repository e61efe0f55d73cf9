package com.gallador.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.VolleyError;
import com.gallador.StandIn;
import com.gallador.api.retrofit.ApiUtils;
import com.gallador.api.retrofit.model.modelLogin.Login;
import com.gallador.api.volley.VolleyUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Response;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start(app);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void retrofitLogInGoesToTheAddressSetting() throws Exception {
        Response<Login> right = ApiUtils.getAPIService(app).postLogin("warga", "0", "warga123", "device").execute();
        assertEquals("granted", right.body().getStatus());
        assertNotNull(right.body().getHash());

        Response<Login> wrong = ApiUtils.getAPIService(app).postLogin("warga", "0", "nope", "device").execute();
        assertEquals("denied", wrong.body().getStatus());
    }

    @Test
    public void volleyRequestToTheRealCountAddressSetting() throws Exception {
        final AtomicReference<String> answer = new AtomicReference<>();
        final AtomicReference<VolleyError> error = new AtomicReference<>();
        VolleyUtil.getInstance(app).addToRequestQueue(ApiRequest.instance(app, answer::set, error::set,
                ApiRequest.APILIST.GET_DATA_KASUS, null));
        StandIn.await(() -> answer.get() != null || error.get() != null);

        assertEquals(null, error.get());
        JSONObject kasus = new JSONObject(answer.get());
        assertTrue(kasus.toString(), kasus.getJSONArray("result").length() > 0);
    }
}
