// Stand-in for the news app's server (sign-in, verification codes, phone binding): a small HTTP
// server that keeps its accounts, sessions and codes in memory. The tests and the start run it.
package com.pribevan.appserver;

import com.google.gson.Gson;
import com.pribevan.xsb.loginregister.request.BindPhoneRequest;
import com.pribevan.xsb.loginregister.request.LoginRequest;
import com.pribevan.xsb.loginregister.request.SendValidateCodeRequest;
import com.pribevan.xsb.loginregister.response.LoginResponse;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AppServer {
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Account> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final HttpServer server;
    private final String baseUrl;

    /**
     * Listens on the host and port of baseUrl, the app's server-address setting.
     */
    public AppServer(String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        URI uri = URI.create(baseUrl);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/user/login", handler(LoginRequest.class, this::login));
        server.createContext("/user/send_validate_code", handler(SendValidateCodeRequest.class, this::sendCode));
        server.createContext("/user/bind_phone", handler(BindPhoneRequest.class, this::bindPhone));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The last code sent to the number, as its SMS would show it.
     */
    public String codeSentTo(String phone) {
        return codes.get(phone);
    }

    private BaseResponse<?> login(LoginRequest request, Account session) {
        if (request.auth_type == null || request.union_id == null || request.union_id.isEmpty()) {
            return reply(400, "登录参数不全");
        }
        Account account = accounts.computeIfAbsent(request.auth_type + ":" + request.union_id, key -> {
            Account created = new Account();
            created.id = String.valueOf(accounts.size() + 1);
            created.nick_name = "用户" + created.id;
            boolean byNumber = "BIANFENG".equals(request.auth_type) || "HAIGANG".equals(request.auth_type);
            created.mobile = byNumber ? request.union_id : null;
            return created;
        });
        LoginResponse response = new LoginResponse();
        response.account = account;
        response.session = UUID.randomUUID().toString();
        response.download_link = baseUrl + "download";
        sessions.put(response.session, account);
        return response;
    }

    private BaseResponse<?> sendCode(SendValidateCodeRequest request, Account session) {
        if (request.phone == null || !request.phone.matches("1\\d{10}")) {
            return reply(400, "手机号不合规");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(request.phone, code);
        // The code is only printed to standard output; no text message goes to the phone.
        System.out.println("[app server] SMS to " + request.phone + ": " + code);
        return reply(0, "验证码已发送");
    }

    private BaseResponse<?> bindPhone(BindPhoneRequest request, Account session) {
        if (session == null) {
            return reply(401, "请先登录");
        }
        if (request.captcha == null || !request.captcha.equals(codes.get(request.phone))) {
            return reply(402, "验证码错误");
        }
        codes.remove(request.phone);
        session.mobile = request.phone;
        return reply(0, "绑定成功");
    }

    private static BaseResponse<?> reply(int code, String message) {
        BaseResponse<Object> response = new BaseResponse<>();
        response.code = code;
        response.message = message;
        return response;
    }

    private interface Route<T> {
        BaseResponse<?> answer(T request, Account session);
    }

    private <T> HttpHandler handler(final Class<T> type, final Route<T> route) {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                T request = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), type);
                String session = exchange.getRequestHeaders().getFirst("session");
                BaseResponse<?> response = route.answer(request, session == null ? null : sessions.get(session));
                byte[] body = gson.toJson(response).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        };
    }
}
