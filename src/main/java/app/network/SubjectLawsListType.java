/*
 * TypeToken subclass that captures List of SubjectLaws, so Gson keeps the elements typed.
 */
package app.network;

import app.model.parcel.SubjectLaws;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SubjectLawsListType extends TypeToken<List<SubjectLaws>> {

    public SubjectLawsListType(ApiClient api){}

}
