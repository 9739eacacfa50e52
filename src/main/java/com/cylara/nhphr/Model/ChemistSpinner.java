/*
 * Pairs a chemist id with an owner name, and toString shows only the name.
 */
package com.cylara.nhphr.Model;

public class ChemistSpinner {
    private String ChId;
    private String ChOwnerName;

    public String getChId() {
        return ChId;
    }

    public void setChId(String chId) {
        ChId = chId;
    }

    public String getChOwnerName() {
        return ChOwnerName;
    }

    public void setChOwnerName(String chOwnerName) {
        ChOwnerName = chOwnerName;
    }

    @Override
    public String toString()
    {
        // Returns null when no owner name has been set.
        return ChOwnerName;
    }

    @Override
    public boolean equals(Object object)
    {
        boolean sameSame = false;

        if (object != null && object instanceof ChemistSpinner )
        {
            ChemistSpinner s=(ChemistSpinner) object;
            // The argument's name is dereferenced, so it must be non-null, while ids compare
            // null-safely: for example "7"/"7" or null/null match, but "7"/null does not.
            if(s.getChOwnerName().equals(ChOwnerName) && (ChId == null ? s.getChId() == null : ChId.equals(s.getChId())))
            {
                sameSame=true;
                return true;
            }
        }
        return sameSame;
    }
}
