package com.qp.http;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * http请求管理类
 */
public class HttpManager {
	/**
	 * Created lazily by init(); getHttpManager() throws until then.
	 */
	static HttpManager httpManager;
	/**
	 * the wait list - queue
	 */
	List<Thread> wait_run = new LinkedList<Thread>();
	/**
	 * the running list
	 */
	List<Thread> running = new ArrayList<Thread>();
	/**
	 * total thread max size
	 */
	int run_thread_size;
	/**
	 * getInstance
	 */
	public static HttpManager getHttpManager() {
		if (httpManager == null) {
			throw new RuntimeException("you need user init method");
		}
		return httpManager;
	}
	/**
	 * init method
	 */
	public static HttpManager init() {
		if (httpManager == null) {
			// Double-checked creation. The first init call wins, so a later init(n) does not
			// change the pool size.
			synchronized (HttpManager.class.getName()) {
				if (httpManager == null) {
					// Half the processor count, at least 1: 8 cores give 4, and 1 core gives 0,
					// which is raised to 1.
					int run_thread_size = Runtime.getRuntime().availableProcessors()>>1;
					if (run_thread_size <= 0) {
						run_thread_size = 1;
					}
					httpManager = new HttpManager(run_thread_size);
				}
			}
		}
		return httpManager;
	}

	/**
	 * init method set max thread to run
	 * @param run_thread_size
	 */
	public static HttpManager init(int run_thread_size) {
		if (httpManager == null) {
			synchronized (HttpManager.class.getName()) {
				if (httpManager == null) {
					// The size is taken as given. With 0 or less, submit only queues tasks.
					httpManager = new HttpManager(run_thread_size);
				}
			}
		}
		return httpManager;
	}

	/**
	 * total http priority
	 */
	int priority = Thread.MAX_PRIORITY;

	/**
	 * constructor ,set max thread
	 * 
	 * @param run_thread_size
	 *            max thread
	 */
	private HttpManager(int run_thread_size) {
		super();
		this.run_thread_size = run_thread_size;
	}

	/**
	 * @return the priority
	 */
	public int getPriority() {
		return priority;
	}

	/**
	 * release the finished task's thread and start the next waiting one
	 * 
	 * @param http
	 */
	void next(Http http) {
		// Called by each Http when it ends. It starts at most one waiting thread, so running never
		// grows past run_thread_size.
		synchronized (this) {
			running.remove(http.getThread());
			if (wait_run.size() > 0) {
				Thread t = wait_run.get(0);
				wait_run.remove(0);
				t.start();
				running.add(t);
			}

		}
	}

	/**
	 * @param priority
	 *            the priority to set, clamped to 1..10
	 */
	public void setPriority(int priority) {
		// Clamped to the Thread range, e.g. 0 becomes 1 and 15 becomes 10. It only affects tasks
		// submitted later.
		if (priority < Thread.MIN_PRIORITY) {
			priority = Thread.MIN_PRIORITY;
		} else if (priority > Thread.MAX_PRIORITY) {
			priority = Thread.MAX_PRIORITY;
		}
		this.priority = priority;
	}

	/**
	 * shutdown the http_task if it is still waiting
	 */
	public boolean shutdown(Http http) {
		synchronized (this) {
			Thread t = http.getThread();
			// Only waiting tasks are removed. A running task is left alone and false is returned.
			if (wait_run.contains(t)) {
				wait_run.remove(t);
				return true;
			}
		}
		return false;
	}

	/**
	 * shutdown where task wait
	 */
	public void shutdownAll() {
		synchronized (this) {
			if (wait_run.size() > 0) {
				wait_run.clear();
			}
		}
	}

	/**
	 * if the task is waiting, remove it; if it is running, stop its thread
	 * 
	 * @param http
	 * @return true if shutdown succeeded, otherwise false
	 */
	public boolean shutdownNow(Http http) {
		synchronized (this) {
			if (shutdown(http)) {
				return true;
			}
			// Monitor locks are reentrant, so shutdown and next can be called while holding this
			// lock.
			Thread t = http.getThread();
			if (running.contains(t)) {
				try {
					t.stop();
					next(http);
				} catch (Exception e) {
					return false;
				}
				return true;

			}

		}
		return false;
	}

	public void shutdownNowAll() {
		synchronized (this) {
			shutdownAll();
			if (running.size() > 0) {
				// Iterates over a copy because entries are removed from running inside the loop.
				for (Thread t : new ArrayList<Thread>(running)) {
					try {
						t.stop();
						running.remove(t);
					} catch (Exception e) {
					}
				}
			}
		}
	}

	/**
	 * start the task if a thread slot is free, otherwise add it to the wait list
	 * 
	 * @param http
	 */
	public void submit(Http http) {
		synchronized (this) {
			// The thread is bound to the Http before the decision, so shutdown(http) can find it
			// in either list.
			Thread t = new Thread(http);
			http.setThread(t);
			t.setPriority(priority);
			if (running.size() < run_thread_size) {
				t.start();
				running.add(t);
			} else {
				// Waiting threads are started in FIFO order by next().
				wait_run.add(t);
			}
		}
	}
}
