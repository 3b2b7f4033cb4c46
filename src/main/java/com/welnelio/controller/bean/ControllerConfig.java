/*
 * Holds the current role ID in a static field shared across the app; AgentManagerAdapter reads it
 * while binding rows.
 */
package com.welnelio.controller.bean;

public class ControllerConfig {

    public static String roleID;

}
