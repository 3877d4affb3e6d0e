/*
 * Holds a description of one method, its name, return type, parameter list, description and
 * annotation, set once by the constructor and read back through getters.
 */
package fr.valdatia.tetralibs;

import java.util.List;

public class BCKMethod {
    private String name;
    private String returnType;
    private List<BCKParameter> parameters;
    private String description;
    private String annotation;

    public BCKMethod(String name, String returnType, List<BCKParameter> parameters, String description, String annotation) {
        this.name = name;
        this.returnType = returnType;
        // The list is stored as given, so later changes to it show through getParameters.
        this.parameters = parameters;
        this.description = description;
        // Concatenation turns a null annotation into the text "null" rather than storing null.
        this.annotation = "" + annotation;
    }

    public List<BCKParameter> getParameters() {
        return parameters;
    }

    public String getReturnType() {
        return returnType;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getAnnotation() {
        return annotation;
    }

}
