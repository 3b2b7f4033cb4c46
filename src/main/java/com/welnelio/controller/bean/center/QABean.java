/*
 * Wraps one DataDTO whose records list holds RecordsDTO rows, each a question with its answer and
 * a status, all strings read through getters only.
 */
package com.welnelio.controller.bean.center;

import java.util.List;

public class QABean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<RecordsDTO> records;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public static class RecordsDTO {
            private String answer;
            private String question;
            /**
             * A String, so any status test is a text comparison.
             */
            private String status;

            public String getAnswer() {
                return answer;
            }

            public String getQuestion() {
                return question;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
