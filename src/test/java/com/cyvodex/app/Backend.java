package com.cyvodex.app;

import j.i.a.b.config.ApiClient;
import j.i.a.b.config.AppConfig;
import stubs.server.BackendServer;

/** Starts the backend replacement on a loopback port and points the app's own host setting at it. */
public final class Backend {
    private static BackendServer server;

    private Backend() {
    }

    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** A fresh server (fresh data) for tests that change what later reads return. */
    public static synchronized BackendServer restart() {
        if (server != null) {
            server.stop();
            server = null;
        }
        return server();
    }

    /**
     * Points ApiClient.hostConfig (the setting DebugActivity switches) at the replacement, and OssUploader's endpoint
     * setting too (by host name: the OSS SDK takes an IP endpoint for a bucket-less host).
     */
    public static BackendServer use() {
        BackendServer s = server();
        AppConfig.INSTANCE.setDebugOverride(true);
        ApiClient.HostConfig.INSTANCE.setHost(s.baseUrl());
        ApiClient.HostConfig.INSTANCE.setOssEndpoint("http://localhost:" + s.port() + "/");
        return s;
    }
}
