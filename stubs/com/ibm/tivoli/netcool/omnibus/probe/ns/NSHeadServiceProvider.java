// Stand-in for the probe framework's head and its event server: options, props file and the five services.
package com.ibm.tivoli.netcool.omnibus.probe.ns;

import com.ibm.tivoli.netcool.omnibus.probe.OmnibusProperties;
import com.ibm.tivoli.netcool.omnibus.probe.ProbeProperties;
import com.ibm.tivoli.netcool.omnibus.probe.ProbeProperty;
import com.ibm.tivoli.netcool.omnibus.probe.PropertyName;
import com.ibm.tivoli.netcool.omnibus.probe.ServiceException;
import com.ibm.tivoli.netcool.omnibus.probe.ServiceProvider;
import com.ibm.tivoli.netcool.omnibus.probe.services.CommandService;
import com.ibm.tivoli.netcool.omnibus.probe.services.EventService;
import com.ibm.tivoli.netcool.omnibus.probe.services.LogService;
import com.ibm.tivoli.netcool.omnibus.probe.services.MessageService;
import com.ibm.tivoli.netcool.omnibus.probe.services.PropertyService;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NSHeadServiceProvider implements ServiceProvider {

	private final String name;
	private final String version;
	private final ProbeProperties properties;
	private final String[] args;
	private final Map<String, Object> services = new HashMap<>();

	public NSHeadServiceProvider(String name, String version, String extra, ProbeProperties properties, String[] args) {
		this.name = name;
		this.version = version;
		this.properties = properties;
		this.args = args;
		try {
			properties.putAll(new OmnibusProperties());
		} catch (ProbeProperties.DuplicateException e) {
			throw new IllegalArgumentException("Duplicate property defined: " + e.getMessage());
		}
		LogService logger = new LogService();
		PropertyService propertyService = new PropertyService(properties);
		services.put("PropertyService", propertyService);
		services.put("LogService", logger);
		services.put("EventService", new EventService());
		services.put("MessageService", new MessageService(logger));
		services.put("CommandService", new CommandService(propertyService));
	}

	@Override
	public void init() throws ServiceException {
		Map<String, ProbeProperty> byFlag = new HashMap<>();
		for (ProbeProperty p : properties.values()) byFlag.put(p.flag, p);
		Map<ProbeProperty, String> given = new LinkedHashMap<>();
		List<String> info = new ArrayList<>();
		for (int i = 0; i < args.length; i++) {
			ProbeProperty p = byFlag.get(args[i]);
			if (List.of("-help", "-version", "-dumpprops").contains(args[i])) info.add(args[i]);
			else if (p == null) throw new ServiceException("Unknown option: " + args[i]);
			else if (i + 1 == args.length) throw new ServiceException("Option " + args[i] + " needs a value");
			else given.put(p, args[++i]);
		}
		ProbeProperty propsFile = properties.get(OmnibusProperties.PropsFile);
		if (given.containsKey(propsFile)) propsFile.set(given.get(propsFile));
		if (!propsFile.toString().isEmpty()) readPropsFile(propsFile.toString());
		for (Map.Entry<ProbeProperty, String> e : given.entrySet()) e.getKey().set(e.getValue());
		for (String option : info) {
			for (ProbeProperty p : properties.values()) {
				if (option.equals("-help")) System.out.printf("%-28s %s%n", p.flag, p.help);
				if (option.equals("-dumpprops")) System.out.println(p.name + " : " + p);
			}
			if (option.equals("-version")) System.out.println(name + " " + version);
		}
	}

	private void readPropsFile(String file) throws ServiceException {
		List<String> lines;
		try {
			lines = Files.readAllLines(Path.of(file));
		} catch (IOException e) {
			throw new ServiceException("Unable to read props file " + file, e);
		}
		for (String line : lines) {
			int colon = line.indexOf(':');
			if (line.isBlank() || line.trim().startsWith("#")) continue;
			ProbeProperty p = colon < 0 ? null : properties.get(new PropertyName(line.substring(0, colon).trim()));
			if (p == null) throw new ServiceException("Unknown property in " + file + ": " + line);
			p.set(line.substring(colon + 1).trim().replaceAll("^(['\"])(.*)\\1$", "$2"));
		}
	}

	@Override
	public Object getService(String name) {
		return services.get(name);
	}

	@Override
	public void shutdown() throws ServiceException {
		try {
			((CommandService) services.get("CommandService")).close();
		} catch (IOException e) {
			throw new ServiceException("Unable to close the command port", e);
		} finally {
			((MessageService) services.get("MessageService")).sendMessage(MessageService.MessageType.DISCONNECT, name + " shut down");
		}
	}
}
