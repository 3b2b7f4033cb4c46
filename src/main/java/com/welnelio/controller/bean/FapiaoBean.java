/*
 * Wraps a data object whose invoice list holds dictionary items, each an id and a name String;
 * callers reach the list through getData().getInvoice() and must handle null at each step.
 */
package com.welnelio.controller.bean;

import java.util.List;

public class FapiaoBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<InvoiceDTO> invoice;

        public List<InvoiceDTO> getInvoice() {
            return invoice;
        }

        public static class InvoiceDTO {
            private String dictionaryItemId;
            private String dictionaryItemName;

            public String getDictionaryItemId() {
                return dictionaryItemId;
            }

            public String getDictionaryItemName() {
                return dictionaryItemName;
            }
        }
    }
}
