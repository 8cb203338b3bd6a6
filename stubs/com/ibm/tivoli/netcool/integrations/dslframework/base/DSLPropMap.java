// Stand-in for the DSL framework's property map: property name to value.
package com.ibm.tivoli.netcool.integrations.dslframework.base;

import java.util.HashMap;

public class DSLPropMap extends HashMap<String, String> {
}
