// Stand-in for the probe framework's command service: one command name a line on a TCP port.
package com.ibm.tivoli.netcool.omnibus.probe.services;

import com.ibm.tivoli.netcool.omnibus.probe.bidi.Command;
import com.ibm.tivoli.netcool.omnibus.probe.bidi.CommandServiceProperties;
import com.ibm.tivoli.netcool.omnibus.probe.bidi.CommandSet;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.net.ServerSocket;
import java.net.Socket;

public class CommandService {

	private final PropertyService properties;
	private ServerSocket server;

	public CommandService(PropertyService properties) {
		this.properties = properties;
	}

	public void registerTarget(Object target, CommandSet commands) throws IOException {
		// CommandPortLimit only sets this socket's accept backlog, and the single listener thread
		// serves one client at a time. In the probe framework, CommandPortLimit is the largest
		// number of connections the command port allows at once.
		server = new ServerSocket(Integer.parseInt(properties.getStringProperty(CommandServiceProperties.CommandPort)),
			Integer.parseInt(properties.getStringProperty(CommandServiceProperties.CommandPortLimit)));
		Thread listener = new Thread(() -> listen(target, commands), "CommandService");
		listener.setDaemon(true);
		listener.start();
	}

	private void listen(Object target, CommandSet commands) {
		while (!server.isClosed()) {
			try (Socket client = server.accept();
					BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()));
					PrintWriter out = new PrintWriter(client.getOutputStream(), true)) {
				for (String line; (line = in.readLine()) != null; ) {
					// close() waits for the reply, so a command that ends the run is still answered.
					synchronized (this) {
						out.println(answer(target, commands, line.trim()));
					}
				}
			} catch (IOException e) {
				// the client went away, or the port was closed
			}
		}
	}

	private String answer(Object target, CommandSet commands, String name) {
		StringBuilder list = new StringBuilder("Unknown command: " + name + ". Commands:");
		for (Command c : commands.getCommands()) {
			if (!c.name.equals(name)) {
				list.append("\n").append(c.name).append(" - ").append(c.help);
				continue;
			}
			try {
				return String.valueOf(target.getClass().getMethod(name).invoke(target));
			} catch (InvocationTargetException e) {
				return "Command " + name + " failed: " + e.getCause().getMessage();
			} catch (ReflectiveOperationException e) {
				return "Command " + name + " failed: " + e;
			}
		}
		return list.toString();
	}

	public synchronized void close() throws IOException {
		if (server != null) server.close();
	}
}
