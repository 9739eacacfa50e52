/*
 * Pairs an id with a specialisation text; toString returns the text, and equals needs both the
 * text and the id to match.
 */
package com.cylara.nhphr.Model;

public class SpecilizationModel {
    private String Did;
    private String DSpecialisation;

    public String getDid() {
        return Did;
    }

    public void setDid(String did) {
        Did = did;
    }

    public String getDSpecialisation() {
        return DSpecialisation;
    }

    public void setDSpecialisation(String DSpecialisation) {
        // this. is needed because the parameter has the field's exact name; without it, the
        // parameter would be assigned to itself.
        this.DSpecialisation = DSpecialisation;
    }

    @Override
    public String toString()
    {
        return DSpecialisation;
    }

    @Override
    public boolean equals(Object object)
    {
        boolean sameSame = false;

        if (object != null && object instanceof SpecilizationModel )
        {
            SpecilizationModel s=(SpecilizationModel) object;
            // Did compares null-safely, but the argument's DSpecialisation must be non-null.
            if(s.getDSpecialisation().equals(DSpecialisation) && (Did == null ? s.getDid() == null : Did.equals(s.getDid())))
            {
                sameSame=true;
                return true;
            }
        }
        return sameSame;
    }
}
