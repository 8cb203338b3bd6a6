// Stand-in for the probe framework's message service: DISCONNECT ends ProbeRunner.run.
package com.ibm.tivoli.netcool.omnibus.probe.services;

import java.util.concurrent.CountDownLatch;

public class MessageService {

	public enum MessageType { DISCONNECT }

	private final LogService logger;
	private final CountDownLatch disconnected = new CountDownLatch(1);

	public MessageService(LogService logger) {
		this.logger = logger;
	}

	public void sendMessage(MessageType type, String text) {
		logger.log(LogService.LogLevel.INFO, new String[] { type + ": " + text });
		disconnected.countDown();
	}

	public void awaitDisconnect() throws InterruptedException {
		disconnected.await();
	}
}
