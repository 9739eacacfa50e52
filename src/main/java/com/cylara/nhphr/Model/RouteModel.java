/*
 * Pairs a route id with its RouteMaster text; toString returns that text, and equals needs both
 * the text and the id to match.
 */
package com.cylara.nhphr.Model;

public class RouteModel {
    private String Rid;
    private String RouteMaster;

    public String getRid() {
        return Rid;
    }

    public void setRid(String rid) {
        Rid = rid;
    }

    public String getRouteMaster() {
        return RouteMaster;
    }

    public void setRouteMaster(String routeMaster) {
        RouteMaster = routeMaster;
    }

    @Override
    public String toString()
    {
        return RouteMaster;
    }

    @Override
    public boolean equals(Object object)
    {
        boolean sameSame = false;

        if (object != null && object instanceof RouteModel )
        {
            RouteModel s=(RouteModel) object;
            // The argument's RouteMaster is dereferenced and must be non-null, while Rid compares
            // null-safely, so null and null count as equal ids.
            if(s.getRouteMaster().equals(RouteMaster) && (Rid == null ? s.getRid() == null : Rid.equals(s.getRid())))
            {
                sameSame=true;
                return true;
            }
        }
        return sameSame;
    }
}
