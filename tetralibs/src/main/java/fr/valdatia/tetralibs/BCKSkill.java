package fr.valdatia.tetralibs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stores entity types lowercased, so every match against them is case-insensitive.
 */
public class BCKSkill {
    private final String skillName;
    private final int levelRequired;
    private final JsonArray entityTypes;

    // Constructeur pour créer une compétence avec plusieurs entités
    public BCKSkill(String skillName, int levelRequired, String... entityTypes) {
        this.skillName = skillName;
        this.levelRequired = levelRequired;
        this.entityTypes = new JsonArray();
        for (String entity : entityTypes) {
            // Lowercasing happens here at construction, so types loaded from JSON are normalised
            // again.
            this.entityTypes.add(entity.toLowerCase());
        }
    }

    // Méthode pour obtenir le nom de la compétence
    public String getSkillName() {
        return skillName;
    }

    // Méthode pour obtenir le niveau requis pour la compétence
    public int getLevelRequired() {
        return levelRequired;
    }

    public JsonArray getEntityTypes() {
        return entityTypes;
    }

    // Méthode pour vérifier si une compétence est applicable à un type d'entité
    public boolean isApplicableToEntity(String entityType) {
        String lowerCaseEntity = entityType.toLowerCase();
        for (int i = 0; i < entityTypes.size(); i++) {
            // Passing "all" matches only when the skill lists at least one type. A skill with no
            // types is never applicable, not even to "all".
            if (entityTypes.get(i).getAsString().equals(lowerCaseEntity) || lowerCaseEntity.equals("all")) {
                return true;
            }
        }
        return false;
    }

    // Méthode pour sérialiser une compétence en JSON
    public JsonObject toJson() {
        JsonObject jsonSkill = new JsonObject();
        jsonSkill.addProperty("name", skillName);
        jsonSkill.addProperty("levelRequired", levelRequired);
        // The internal array itself is added, not a copy. Mutating the returned JSON changes this
        // skill.
        jsonSkill.add("entityTypes", entityTypes);
        return jsonSkill;
    }

    // Méthode pour désérialiser une compétence depuis un JSON
    public static BCKSkill fromJson(JsonObject json) {
        // Missing "name", "levelRequired" or "entityTypes" keys make this throw. The keys must
        // match those written by toJson().
        String skillName = json.get("name").getAsString();
        int levelRequired = json.get("levelRequired").getAsInt();
        JsonArray entityArray = json.getAsJsonArray("entityTypes");
        String[] entityTypes = new String[entityArray.size()];
        for (int i = 0; i < entityArray.size(); i++) {
            entityTypes[i] = entityArray.get(i).getAsString();
        }
        return new BCKSkill(skillName, levelRequired, entityTypes);
    }

    // Méthode pour afficher une compétence sous forme de chaîne de caractères
    @Override
    public String toString() {
        return "BCKSkill{name='" + skillName + "', levelRequired=" + levelRequired + ", entities=" + entityTypes + "}";
    }
}
