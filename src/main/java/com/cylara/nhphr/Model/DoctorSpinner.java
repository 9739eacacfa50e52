/*
 * Pairs a doctor id with a doctor name, and toString shows only the name.
 */
package com.cylara.nhphr.Model;

public class DoctorSpinner {
    private String DrId;
    private String DrName;

    public String getDrId() {
        return DrId;
    }

    public void setDrId(String drId) {
        DrId = drId;
    }

    public String getDrName() {
        return DrName;
    }

    public void setDrName(String drName) {
        DrName = drName;
    }
    @Override
    public String toString()
    {
        return DrName;
    }

    @Override
    public boolean equals(Object object)
    {
        boolean sameSame = false;

        if (object != null && object instanceof DoctorSpinner )
        {
            DoctorSpinner s=(DoctorSpinner) object;
            // Both fields must match; the argument's DrName is dereferenced, so it must be
            // non-null, while DrId compares null-safely, so two null ids count as equal.
            if(s.getDrName().equals(DrName) && (DrId == null ? s.getDrId() == null : DrId.equals(s.getDrId())))
            {
                sameSame=true;
                return true;
            }
        }
        return sameSame;
    }
}
