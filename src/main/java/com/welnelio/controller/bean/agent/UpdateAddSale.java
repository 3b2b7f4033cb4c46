/*
 * Carries no data; an instance conveys information only through its type.
 */
package com.welnelio.controller.bean.agent;

public class UpdateAddSale {

    public UpdateAddSale() {

    }
}
