/*
 * Runs the SDK's HTTP requests against a JDK HttpServer on a loopback port that the system picks.
 * Each handler records the method, raw query, body and content type into a queue, so tests can
 * check what was sent, while a Result listener records what came back and on which thread. Setup
 * calls HttpManager.init(3) and waits until the manager it returns has no running request.
 * Teardown releases blocked handlers, shuts every request down and waits for the running set to
 * empty before it stops the server.
 */
package com.qp.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.qp.util.Util;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The HTTP client against a local server on 127.0.0.1: GET/POST, error answers, an answer cut off midway, async delivery, the queue cap.
 * A plain Application: the app's onTerminate throws when no game activity was created.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpTest {

	/** Each request the server sees: "METHOD rawQuery|body|content-type". */
	private final BlockingQueue<String> seen = new LinkedBlockingQueue<>();
	/**
	 * Holds the /block handlers until a test or teardown counts it down; the five-second limit
	 * lets a stuck handler return anyway.
	 */
	private final CountDownLatch release = new CountDownLatch(1);
	/**
	 * Server threads; a cached pool keeps blocked handlers from stopping other requests from being
	 * served.
	 */
	private final ExecutorService pool = Executors.newCachedThreadPool();
	private HttpServer server;

	/** Records what a listener got, and on which thread. */
	static class Result implements LoadListenString {
		final List<String> events = new CopyOnWriteArrayList<>();
		final CountDownLatch done = new CountDownLatch(1);
		/**
		 * Volatile because the thread that delivers the result writes it and the test thread reads
		 * it.
		 */
		volatile Thread thread;

		public void start_load_string() {
			events.add("start");
		}

		public void loaded_string(String info) {
			end("loaded:" + info);
		}

		public void load_deafalt_string(String info) {
			end("error:" + info);
		}

		/**
		 * The thread is recorded before the event and the latch, so both are visible once await()
		 * returns.
		 */
		private void end(String event) {
			thread = Thread.currentThread();
			events.add(event);
			done.countDown();
		}

		String await() throws InterruptedException {
			assertTrue("no answer in time", done.await(5, TimeUnit.SECONDS));
			// Returns the last event, which is the final result, after waiting at most five
			// seconds.
			return events.get(events.size() - 1);
		}
	}

	@Before
	public void startServer() throws Exception {
		// The result of awaitIdle is not checked here; it only bounds the wait for earlier
		// requests to free their slots.
		awaitIdle(HttpManager.init(3));
		// Port 0 lets the system pick a free loopback port, and a backlog of 0 takes the default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.setExecutor(pool);
		reply("/echo", 200, "hello 你好");
		reply("/fail", 500, "boom");
		// A null body makes the handler send length -1, so this path gives the error message that
		// is built from the code alone.
		reply("/empty", 404, null);
		server.createContext("/block", ex -> {
			seen.add(ex.getRequestMethod() + " " + ex.getRequestURI().getRawQuery());
			try {
				release.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			// No body is sent, so a request released from this handler loads an empty string.
			ex.sendResponseHeaders(200, -1);
			ex.close();
		});
		server.start();
	}

	private void reply(String path, int code, String body) {
		server.createContext(path, ex -> {
			String sent = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			seen.add(ex.getRequestMethod() + " " + ex.getRequestURI().getRawQuery() + "|" + sent + "|"
					+ ex.getRequestHeaders().getFirst("Content-Type"));
			byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
			// HttpServer reads -1 as no body and 0 as a chunked body, so an empty body has to be
			// sent as -1.
			ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(bytes);
			}
		});
	}

	@After
	public void stopServer() throws Exception {
		// Counted down first so blocked handlers return and their requests can finish.
		release.countDown();
		HttpManager.getHttpManager().shutdownAll();
		awaitIdle(HttpManager.getHttpManager());
		server.stop(0);
		pool.shutdownNow();
	}

	/** Bounded wait until no request holds a slot (a finished request frees it just after its listener). */
	private static boolean awaitIdle(HttpManager manager) throws InterruptedException {
		// Makes at most 100 checks 50 ms apart, about five seconds, and synchronizes on the
		// manager while it reads running.
		for (int i = 0; i < 100; i++) {
			synchronized (manager) {
				if (manager.running.isEmpty()) {
					return true;
				}
			}
			Thread.sleep(50);
		}
		return false;
	}

	private String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	private static Map<String, Object> params() {
		Map<String, Object> params = new LinkedHashMap<>();
		// A Chinese value with a space and a non-String number exercise the encoding; the
		// LinkedHashMap keeps name before n in the sent text.
		params.put("name", "中文 x");
		params.put("n", 7);
		return params;
	}

	@Test
	public void get_sends_encoded_params_in_the_query_and_the_listener_gets_the_body() throws Exception {
		HttpGetString get = new HttpGetString(url("/echo"), params());
		Result result = new Result();
		get.setLoad_listen_string(result);
		HttpManager.getHttpManager().submit(get);

		assertEquals("loaded:hello 你好", result.await());
		assertEquals("start", result.events.get(0));
		// The value is percent-encoded as UTF-8 with + for the space, the pairs keep their order,
		// and the number is sent as its text.
		assertTrue(seen.poll(1, TimeUnit.SECONDS).startsWith("GET name=%E4%B8%AD%E6%96%87+x&n=7"));
		// The synchronous listener runs on the request's thread, not on the test thread.
		assertFalse(result.thread == Thread.currentThread());
		// Form encoding also escapes & and = inside a value, so they cannot split a pair.
		assertEquals("k=a+b%26c%3Dd", Util.generateGetRequestBody(new HashMap<String, Object>(Map.of("k", "a b&c=d"))));
	}

	@Test
	public void post_sends_the_params_form_encoded_in_the_body() throws Exception {
		HttpPostString post = new HttpPostString(url("/echo"), params());
		Result result = new Result();
		post.setLoad_listen_string(result);
		HttpManager.getHttpManager().submit(post);

		assertEquals("loaded:hello 你好", result.await());
		String request = seen.poll(1, TimeUnit.SECONDS);
		// A POST has no query, so the raw query is logged as null, and the form-encoded params
		// travel in the body.
		assertTrue(request, request.startsWith("POST null|name=%E4%B8%AD%E6%96%87+x&n=7"));
		assertTrue(request, request.endsWith("|application/x-www-form-urlencoded"));
	}

	@Test
	public void a_non_200_answer_gives_the_error_body_or_the_code() throws Exception {
		Result withBody = new Result();
		HttpGetString fail = new HttpGetString(url("/fail"));
		fail.setLoad_listen_string(withBody);
		HttpManager.getHttpManager().submit(fail);
		assertEquals("error:boom", withBody.await());

		Result noBody = new Result();
		HttpGetString empty = new HttpGetString(url("/empty"));
		empty.setLoad_listen_string(noBody);
		HttpManager.getHttpManager().submit(empty);
		// With no error body, the listener gets a message that contains the status code 404.
		assertEquals("error:访问失败，访问code=404", noBody.await());
	}

	@Test
	public void a_connection_failure_gives_the_failure_message() throws Exception {
		int port;
		// Binds a port and frees it at once, so nothing listens there when the request connects.
		try (ServerSocket free = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
			port = free.getLocalPort();
		}
		Result result = new Result();
		HttpGetString get = new HttpGetString("http://127.0.0.1:" + port + "/x");
		get.setLoad_listen_string(result);
		HttpManager.getHttpManager().submit(get);

		String error = result.await();
		assertTrue(error, error.startsWith("error:加载失败，失败信息是"));
	}

	@Test
	public void an_answer_cut_off_midway_gives_the_failure_to_get_and_post() throws Exception {
		// A raw socket server answers two requests, the GET and then the POST. Each reply is a
		// chunked 200 with one chunk, and the socket closes without the final chunk, so reading
		// the body fails partway.
		try (ServerSocket cut = new ServerSocket(0, 2, java.net.InetAddress.getByName("127.0.0.1"))) {
			pool.execute(() -> {
				for (int i = 0; i < 2; i++) {
					try (java.net.Socket s = cut.accept()) {
						java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(s.getInputStream()));
						int body = 0;
						// Reads headers up to the blank line and notes Content-Length, so a POST
						// body is skipped before the reply is written.
						for (String line = in.readLine(); !line.isEmpty(); line = in.readLine()) {
							body = line.startsWith("Content-Length:") ? Integer.parseInt(line.substring(15).trim()) : body;
						}
						in.skip(body);
						s.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n5\r\nhello\r\n"
								.getBytes(StandardCharsets.US_ASCII));
					} catch (java.io.IOException e) {
						return;
					}
				}
			});
			String url = "http://127.0.0.1:" + cut.getLocalPort() + "/x";
			Result got = new Result();
			HttpGetString get = new HttpGetString(url);
			get.setLoad_listen_string(got);
			HttpManager.getHttpManager().submit(get);
			// A body that breaks partway gives the same stream-conversion error for GET and for
			// POST.
			assertEquals("error:数据流转化错误", got.await());

			Result posted = new Result();
			HttpPostString post = new HttpPostString(url, params());
			post.setLoad_listen_string(posted);
			HttpManager.getHttpManager().submit(post);
			assertEquals("error:数据流转化错误", posted.await());
		}
	}

	@Test
	public void async_results_wait_for_the_main_looper_and_arrive_on_the_main_thread() throws Exception {
		HttpPostStringAysn post = new HttpPostStringAysn(url("/echo"), params());
		Result result = new Result();
		post.setLoadListenString(result);
		HttpManager.getHttpManager().submit(post);
		// The async request runs on its own thread. After that thread ends, the server has the
		// request but the listener has nothing, because delivery is posted to the paused main
		// looper.
		post.getThread().join(5000);
		assertFalse(post.getThread().isAlive());
		assertNotNull(seen.poll(1, TimeUnit.SECONDS));
		assertTrue(result.events.isEmpty());

		// Draining the looper delivers both start and the result on the main thread.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[start, loaded:hello 你好]", result.events.toString());
		assertEquals(Looper.getMainLooper().getThread(), result.thread);
	}

	@Test
	public void over_the_cap_requests_wait_can_be_removed_and_start_when_a_slot_frees() throws Exception {
		HttpManager manager = HttpManager.getHttpManager();
		int cap = manager.run_thread_size;
		// Fills every slot with requests that stay blocked on the server.
		for (int i = 0; i < cap; i++) {
			manager.submit(new HttpGetString(url("/block?i=" + i)));
		}
		for (int i = 0; i < cap; i++) {
			// Waits until the server has seen each request, so all of them are running before more
			// are submitted.
			assertNotNull("blocked request " + i, seen.poll(5, TimeUnit.SECONDS));
		}
		HttpGetString next = new HttpGetString(url("/block?i=next"));
		Result nextResult = new Result();
		next.setLoad_listen_string(nextResult);
		HttpGetString removed = new HttpGetString(url("/block?i=removed"));
		Result removedResult = new Result();
		removed.setLoad_listen_string(removedResult);
		manager.submit(next);
		manager.submit(removed);

		// Over the cap, a request waits in the queue and its thread is never started.
		assertEquals(Thread.State.NEW, next.getThread().getState());
		// shutdown removes a waiting request and returns true; a second call returns false because
		// the request is already gone. The server then sees nothing from either queued request.
		assertTrue(manager.shutdown(removed));
		assertFalse(manager.shutdown(removed));
		assertNull(seen.poll(200, TimeUnit.MILLISECONDS));

		// Releasing the blocked handlers frees slots, so the queued request starts and loads the
		// empty body.
		release.countDown();
		assertEquals("loaded:", nextResult.await());
		// The queued request reaches the server with its own query i=next followed by a trailing
		// &.
		assertEquals("GET i=next&", seen.poll(1, TimeUnit.SECONDS));
		assertTrue(awaitIdle(manager));
		// The removed request's thread never started, its listener got nothing, and the server saw
		// no other request.
		assertEquals(Thread.State.NEW, removed.getThread().getState());
		assertTrue(removedResult.events.isEmpty());
		assertTrue(seen.isEmpty());
	}
}
