/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.welnelio.controller.bean.agent;

public class AgentOrderBean {

}
