/*
 * Holds one stored HR answer, with only getters and setters and no checks or conversions.
 * HrDataActivity reads question_index as the question id and answer_val as the value when it
 * refills the form from editAnswerHr_Details.
 */
package com.cylara.nhphr.MasterModel;

/**
 * One answer of the HR form (answer_hr table), with its question's type and position where joined.
 */
public class AnswerModel_Hr {
    private String id;
    private String dst_id;
    /**
     * The question id as text, for example "35" for the mobile number question; setAnswer looks
     * this id up in inputMap.
     */
    private String question_index;
    /**
     * The stored answer text: a plain value, a master, district or block id, or Base64 image text
     * for photos.
     */
    private String answer_val;
    private String person_unique_id;
    private String user_id;
    /**
     * Holds the status saveAnswers writes with each answer: "1" for a draft, "2" for a submitted
     * entry.
     */
    private String status;
    /**
     * Public and set only through its setter; no getter reads it.
     */
    public String questionType;
    /**
     * An int, so it stays 0 until setPosition is called.
     */
    private int position;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDst_id() {
        return dst_id;
    }

    public void setDst_id(String dst_id) {
        this.dst_id = dst_id;
    }

    public String getQuestion_index() {
        return question_index;
    }

    public void setQuestion_index(String question_index) {
        this.question_index = question_index;
    }

    public String getAnswer_val() {
        return answer_val;
    }

    public void setAnswer_val(String answer_val) {
        this.answer_val = answer_val;
    }

    public String getPerson_unique_id() {
        return person_unique_id;
    }

    public void setPerson_unique_id(String person_unique_id) {
        this.person_unique_id = person_unique_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
