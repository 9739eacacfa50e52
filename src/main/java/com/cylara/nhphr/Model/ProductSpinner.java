/*
 * Pairs a product id with a product name; toString returns only the name, and equals requires both
 * fields to match.
 */
package com.cylara.nhphr.Model;

public class ProductSpinner {
    private String ProductID;
    private String ProductName;

    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String productID) {
        ProductID = productID;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    @Override
    public String toString()
    {
        return ProductName;
    }

    @Override
    public boolean equals(Object object)
    {
        boolean sameSame = false;

        if (object != null && object instanceof ProductSpinner )
        {
            ProductSpinner s=(ProductSpinner) object;
            // ProductName of the argument must be non-null because equals is invoked on it, while
            // ProductID compares null-safely, so ids "5"/"5" or null/null pass and "5"/"6" fails.
            if(s.getProductName().equals(ProductName) && (ProductID == null ? s.getProductID() == null : ProductID.equals(s.getProductID())))
            {
                sameSame=true;
                return true;
            }
        }
        return sameSame;
    }
}
