/*
 * Plain holder for two person identifiers and a sync value, all kept as strings. Each getter
 * returns its field, and each setter stores its argument unchecked. A field stays null until its
 * setter runs.
 */
package com.cylara.nhphr.MasterModel;

/**
 * One person entry of answer_master with its sync flag.
 */
public class Answer_Master {
    private String person_id;
    private String person_eid;
    private String sync;

    public String getPerson_id() {
        return person_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public String getPerson_eid() {
        return person_eid;
    }

    public void setPerson_eid(String person_eid) {
        this.person_eid = person_eid;
    }

    public String getSync() {
        return sync;
    }

    public void setSync(String sync) {
        this.sync = sync;
    }
}
