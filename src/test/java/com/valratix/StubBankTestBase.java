/*
 * Shared JUnit setup that, before any test in a subclass, loads the owner keys, starts a stub
 * server on a free loopback port and builds a parameter-checking client for it, then stops the
 * server after all tests. keyRequest and ownerConfig read the static owners and client, so they
 * only work after startStub has run.
 */
package com.valratix;

import com.valratix.component.LzccbClientConfigModel;
import com.valratix.request.LzccbGetSm4KeyReq;
import com.valratix.stub.LzccbStubServer;

import java.io.IOException;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

/**
 * Starts the stub bank server on a free port with the demo owners and a client pointed at it.
 */
abstract class StubBankTestBase {

    static final String SUCCESS = "00000200";

    static Properties owners;
    static LzccbStubServer stub;
    static LzccbPayApiClinet client;
    static String url;

    @BeforeAll
    static void startStub() throws IOException {
        owners = LzccbStubServer.loadOwners("stubs/stub-bank.properties");
        stub = new LzccbStubServer(owners);
        LzccbClientConfigModel config = new LzccbClientConfigModel();
        // start(0) lets the system choose a free port, and the URL is built from the port it
        // reports, so the tests need no fixed port.
        url = "http://127.0.0.1:" + stub.start(0);
        config.setApiParentURL(url);
        config.setCheckParam(true);
        client = new LzccbPayApiClinet(config);
    }

    @AfterAll
    static void stopStub() {
        stub.stop();
    }

    /**
     * Property names are built from kind and id: kind "merchant" with id "M0001" reads
     * merchant.M0001.sm2PrivateKey and merchant.M0001.sm3Key, and a missing property gives null.
     */
    static LzccbGetSm4KeyReq keyRequest(String kind, String id) {
        return new LzccbGetSm4KeyReq(id, owners.getProperty(kind + "." + id + ".sm2PrivateKey"),
                owners.getProperty(kind + "." + id + ".sm3Key"));
    }

    /**
     * The owner's config with the SM4 key the stub issued to it now.
     */
    static LzccbClientConfigModel ownerConfig(String kind, String id) {
        LzccbGetSm4KeyReq request = keyRequest(kind, id);
        LzccbClientConfigModel config = new LzccbClientConfigModel();
        config.setAppId(id);
        config.setMd5SignKey(request.getSm3Key());
        // Only kind "channel" uses the channel key call; every other kind fetches through the
        // merchant one.
        config.setSm4Key("channel".equals(kind) ? client.getChannelSM4Key(request) : client.getSM4Key(request));
        return config;
    }
}
