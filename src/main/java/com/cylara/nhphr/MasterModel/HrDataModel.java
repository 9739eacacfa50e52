/*
 * Plain holder for one form question: nine string fields and an int position. Each has a getter
 * and a setter that stores the argument as is, and nothing here interprets the values.
 */
package com.cylara.nhphr.MasterModel;

/**
 * One question of the HR form (hr_form table).
 */
public class HrDataModel {
    private String id;
    /**
     * Held as text, so sorting by this field compares strings and puts "10" before "2".
     */
    private String question_index;
    private String question;
    /**
     * mandatory, option, question_type and validation are raw strings that no code here parses or
     * checks.
     */
    private String mandatory;
    private String option;
    private String question_type;
    /**
     * The only primitive field, so it reads 0 rather than null until setPosition runs.
     */
    private int position;
    private String validation;
    private String status;
    private String create_date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestion_index() {
        return question_index;
    }

    public void setQuestion_index(String question_index) {
        this.question_index = question_index;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getMandatory() {
        return mandatory;
    }

    public void setMandatory(String mandatory) {
        this.mandatory = mandatory;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getValidation() {
        return validation;
    }

    public void setValidation(String validation) {
        this.validation = validation;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }
}
