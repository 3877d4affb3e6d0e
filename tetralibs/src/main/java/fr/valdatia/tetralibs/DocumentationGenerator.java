package fr.valdatia.tetralibs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DocumentationGenerator {

    /**
     * The file is written relative to the working directory and is overwritten on each run.
     */
    private static final String DOC_FILE = "./documentation.json"; // Le chemin où sera sauvegardé la documentation

    public static void main() {
        // The source folder is a fixed absolute path, and files in subfolders are not scanned.
        String directoryPath = "C:/Users/devuser/Desktop/Mods/TetraLibs/src/main/java/fr/valdatia/tetralibs"; // Spécifie ton chemin ici
        File folder = new File(directoryPath);
        List<BCKClass> classes = new ArrayList<>();

        if (folder.exists() && folder.isDirectory()) {
            // listFiles can return null on an I/O error even when the folder exists.
            for (File file : folder.listFiles()) {
                if (file.getName().endsWith(".java")) {
                    try {
                        // A file that fails is logged and skipped, and the remaining files are
                        // still processed.
                        BCKClass clazz = generateDocumentation(file);
                        if (clazz != null) {  // Vérifier si la classe n'est pas nulle avant d'ajouter
                            classes.add(clazz);
                        }
                    } catch (Exception e) {
                        SuperLog.error("TetraLibs/DocumentationGenerator", "Error processing class " + file.getName());
                        e.printStackTrace();
                    }
                }
            }
        } else {
            SuperLog.error("TetraLibs/DocumentationGenerator", "The specified folder does not exist.");
        }

        // Générer la documentation JSON
        JsonObject documentation = generateJsonDocumentation(classes);
        saveDocumentationToFile(documentation);
    }

    public static BCKClass generateDocumentation(File file) {
        String className = file.getName().replace(".java", "");
        BCKClass clazz = new BCKClass(className);

        try {
            // Bytes are decoded with the platform charset, not UTF-8.
            String fileContent = new String(Files.readAllBytes(file.toPath()));

            // Extraction de la description de la classe (premier commentaire /** */ du fichier)
            String classDescription = getClassDescription(fileContent);
            if (classDescription != null && !classDescription.isEmpty()) {
                clazz.setDescription(classDescription);
            }

            // Extraction des méthodes avec description et annotation
            List<BCKMethod> methods = getMethods(fileContent);
            clazz.setMethods(methods);

        } catch (Exception e) {
            SuperLog.error("TetraLibs/DocumentationGenerator", "Error generating documentation for" + className);
            e.printStackTrace();
            return null;
        }
        return clazz;
    }

    public static String getClassDescription(String fileContent) {
        // Extraire la description de la classe : premier commentaire /** ... */ du fichier
        Pattern pattern = Pattern.compile("/\\*\\*\\s*([\\s\\S]*?)\\s*\\*/");
        Matcher matcher = pattern.matcher(fileContent);
        if (matcher.find()) {
            // Récupérer la description et la nettoyer
            String description = matcher.group(1).trim();
            // Enlever les éventuels astérisques et espaces supplémentaires dans chaque ligne
            description = description.replaceAll("(?s)^/\\*\\*|\\*/$", "")  // Enlever les marqueurs de commentaires
                    .replaceAll("\\*+", "")
                    .replaceAll("[\\r\\n]+", " ")
                    .trim();
            // Supprimer les annotations JavaDoc comme @return, @param, etc.
            description = description.replaceAll("@\\w+.*?\\s*(?=(@|$))", "").trim();
            return description;
        }
        return "No description";  // Si aucune description n'est trouvée
    }

    public static List<BCKMethod> getMethods(String fileContent) {
        List<BCKMethod> methods = new ArrayList<>();
        Map<String, Integer> methodNameCount = new HashMap<>();  // Pour suivre les noms des méthodes et leurs occurrences

        // Regex pour capturer les méthodes précédées d'un commentaire /** */ (modificateurs, puis type de retour)
        Pattern methodPattern = Pattern.compile("(?s)/\\*\\*\\s*((?:(?!\\*/).)*?)\\s*\\*/\\s*((@\\w+\\s*)?\\s*(?:(?:public|private|protected|static|final|abstract|synchronized|default)\\s+)*([\\w.]+(?:<[^()]*?>)?(?:\\[\\])*)\\s+([a-zA-Z0-9_]+)\\s*\\((.*?)\\))");
        Matcher methodMatcher = methodPattern.matcher(fileContent);

        while (methodMatcher.find()) {
            // Récupérer la description de la méthode (commentaire au-dessus de la méthode)
            String methodDescription = methodMatcher.group(1).trim();

            // Ignorer les méthodes ayant une description vide
            if (methodDescription.isEmpty()) {
                continue;
            }

            // Récupérer l'annotation (ex: @Override, @Deprecated, etc.)
            String annotation = methodMatcher.group(3);  // Annotation trouvée (si présente)

            // Récupérer le type de retour et le nom de la méthode
            String returnType = methodMatcher.group(4).trim();
            String methodName = methodMatcher.group(5).trim();

            // Récupérer les paramètres de la méthode
            String parameters = methodMatcher.group(6).trim();  // Liste des paramètres

            // Ajouter un suffixe numérique si nécessaire pour éviter les noms dupliqués
            String baseName = methodName;
            // Overloads get numeric suffixes, so a second "load" becomes load_1 and a third
            // becomes load_2, which keeps JSON names unique.
            methodNameCount.putIfAbsent(baseName, 0);
            int count = methodNameCount.get(baseName);
            if (count > 0) {
                methodName = baseName + "_" + count;
            }
            methodNameCount.put(baseName, count + 1);

            // Si aucun paramètre, la liste restera vide
            List<BCKParameter> parsedParams = new ArrayList<>();
            if (!parameters.isEmpty()) {
                // Splitting on commas breaks generic types such as Map<String, Boolean>; only
                // pieces of exactly two words are kept, so final or annotated parameters are
                // dropped.
                String[] paramList = parameters.split(",");
                for (String param : paramList) {
                    String[] paramParts = param.trim().split("\\s+");
                    if (paramParts.length == 2) {
                        String type = paramParts[0].trim();
                        String name = paramParts[1].trim();
                        parsedParams.add(new BCKParameter(type, name));
                    }
                }
            }

            // Créer une instance de BCKMethod et l'ajouter à la liste
            BCKMethod method = new BCKMethod(methodName, returnType, parsedParams, methodDescription, annotation);
            methods.add(method);
        }

        return methods;
    }

    /**
     * Returns the first doc comment that starts after the given index, so a comment starting
     * exactly at that index is skipped.
     */
    public static String getMethodDescription(String fileContent, int methodStartIndex) {
        // Rechercher le premier commentaire /** */ situé après methodStartIndex
        Pattern pattern = Pattern.compile("(?s)/\\*\\*\\s*(.*?)\\s*\\*/");
        Matcher matcher = pattern.matcher(fileContent);
        while (matcher.find()) {
            if (matcher.start() > methodStartIndex) {
                String description = matcher.group(1).trim();
                return removeLeadingAsterisks(description);
            }
        }
        return "No description";  // Si aucune description n'est trouvée
    }

    private static String removeLeadingAsterisks(String text) {
        String[] lines = text.split("\n");
        StringBuilder cleanedText = new StringBuilder();
        for (String line : lines) {
            cleanedText.append(line.replaceAll("^\\s*\\*\\s*", "")).append("\n");
        }
        return cleanedText.toString().trim();
    }

    public static JsonObject generateJsonDocumentation(List<BCKClass> classes) {
        JsonObject jsonDoc = new JsonObject();

        for (BCKClass clazz : classes) {
            JsonObject classDoc = new JsonObject();
            classDoc.addProperty("description", clazz.getDescription());

            JsonArray methodsArray = new JsonArray();
            for (BCKMethod method : clazz.getMethods()) {
                JsonObject methodDoc = new JsonObject();
                methodDoc.addProperty("name", method.getName());
                methodDoc.addProperty("returnType", method.getReturnType());

                JsonArray paramsArray = new JsonArray();
                for (BCKParameter param : method.getParameters()) {
                    JsonObject paramDoc = new JsonObject();
                    paramDoc.addProperty("name", param.getName());
                    paramDoc.addProperty("type", param.getType());
                    paramsArray.add(paramDoc);
                }
                methodDoc.add("parameters", paramsArray);

                methodDoc.addProperty("description", method.getDescription());
                methodDoc.addProperty("annotation", method.getAnnotation()); // Ajout de l'annotation

                methodsArray.add(methodDoc);
            }
            classDoc.add("methods", methodsArray);

            // Classes with the same file name would overwrite each other here, with the last one
            // kept.
            jsonDoc.add(clazz.getName(), classDoc);
        }

        return jsonDoc;
    }

    public static void saveDocumentationToFile(JsonObject jsonDoc) {
        try {
            // This is compact JSON without pretty printing.
            Files.write(Paths.get(DOC_FILE), jsonDoc.toString().getBytes(StandardCharsets.UTF_8));
            SuperLog.info("TetraLibs/DocumentationGenerator", "Documentation successfully saved -> " + DOC_FILE);
        } catch (IOException e) {
            SuperLog.error("TetraLibs/DocumentationGenerator", "Error saving documentation file.");
            e.printStackTrace();
        }
    }
}
