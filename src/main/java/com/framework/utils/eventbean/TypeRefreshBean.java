/*
 * Mutable holder pairing a type name id with a sort id.
 */
package com.framework.utils.eventbean;

public class  TypeRefreshBean
{
	public String typeNameId;
	public String sortId;
	public TypeRefreshBean()
	{

	}
	public TypeRefreshBean(String typeNameId,String sortId)
	{
		this.typeNameId=typeNameId;
		this.sortId=sortId;
	}
}
