/*
 * Pairs a qualification id with its text; toString returns the text alone, and equals needs both
 * the text and the id to match.
 */
package com.cylara.nhphr.Model;

public class QualificationModel {
    private String Qid;
    private String Qualification;

    public String getQid() {
        return Qid;
    }

    public void setQid(String qid) {
        Qid = qid;
    }

    public String getQualification() {
        return Qualification;
    }

    public void setQualification(String qualification) {
        Qualification = qualification;
    }

    @Override
    public String toString()
    {
        return Qualification;
    }

    @Override
    public boolean equals(Object object)
    {
        boolean sameSame = false;

        if (object != null && object instanceof QualificationModel )
        {
            QualificationModel s=(QualificationModel) object;
            // The argument's Qualification must be non-null because equals is called on it, while
            // Qid uses a null-safe check, so two null Qids match.
            if(s.getQualification().equals(Qualification) && (Qid == null ? s.getQid() == null : Qid.equals(s.getQid())))
            {
                sameSame=true;
                return true;
            }
        }
        return sameSame;
    }
}
