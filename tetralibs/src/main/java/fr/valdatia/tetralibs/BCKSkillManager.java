package fr.valdatia.tetralibs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

// Classe qui gère toutes les compétences
public class BCKSkillManager {
    /**
     * In-memory mirror of the skills stored at path. Each change is written back in full by
     * saveSkillsToServer().
     */
    private final List<BCKSkill> skills;
    private final String path;
    // Constructeur pour initialiser les compétences en chargeant depuis Serverdata
    public BCKSkillManager(String path) {
        this.path = path;
        this.skills = new ArrayList<>();
        // Loading happens in the constructor, so a new manager reflects whatever is stored at that
        // moment.
        loadSkillsFromServer();
    }

   // Charger les compétences depuis Serverdata
   private void loadSkillsFromServer() {
    // Récupérer les données sous forme de JSON
    JsonArray skillsArray = ((DataWrapper) Serverdata.data(path)).getJsonArray();
    // Missing data is treated as an empty list rather than a failure.
    if(skillsArray==null){
        SuperLog.error("SkillManager", "Skills Array is null, initializing empty list.");
        skillsArray = new JsonArray(); // Initialiser un tableau vide si les données sont nulles
    }

    // Chargement des compétences à partir du tableau JSON
    for (int i = 0; i < skillsArray.size(); i++) {
        // Every element must be a JSON object of the toJson() form, otherwise loading throws
        // inside the constructor.
        JsonObject skillObject = skillsArray.get(i).getAsJsonObject();
        skills.add(BCKSkill.fromJson(skillObject)); // Crée une instance de BCKSkill à partir du JSON
    }

    // Log pour indiquer que les compétences ont été chargées
    SuperLog.debug("SkillManager", "Loaded " + skills.size() + " skills from Serverdata.");
}


    // Ajouter une compétence au gestionnaire
public void addSkill(BCKSkill skill) {
    // Vérifier si une compétence avec le même nom ET les mêmes entités existe déjà
    for (BCKSkill s : skills) {
        // Duplicates require the same name and the same entity list, in the same order. Two skills
        // may share a name if their entities differ.
        if (s.getSkillName().equals(skill.getSkillName()) && s.getEntityTypes().equals(skill.getEntityTypes())) {
            SuperLog.info("SkillManager", "The skill '" + skill.getSkillName() + "' already exists!");
            return; // Ne pas ajouter la compétence si elle existe déjà avec les mêmes entités
        }
    }

    // Ajouter la nouvelle compétence
    skills.add(skill);
    // Persists the whole list after each successful add. A rejected duplicate writes nothing.
    saveSkillsToServer(); // Sauvegarder les changements dans Serverdata
    SuperLog.info("SkillManager", "Added skill: " + skill);
}


    // Supprimer une compétence par nom
    public void removeSkill(String skillName) {
        // Removes every skill with that name, whatever its entities. It saves even when nothing
        // matched.
        skills.removeIf(skill -> skill.getSkillName().equals(skillName));
        saveSkillsToServer(); // Sauvegarder les changements dans Serverdata
        SuperLog.debug("SkillManager", "Skill '" + skillName + "' removed.");
    }

    // Récupérer une compétence par nom
    public BCKSkill getSkill(String skillName) {
        // Returns the first skill with that name; same-named skills for other entities are skipped.
        for (BCKSkill skill : skills) {
            if (skill.getSkillName().equals(skillName)) {
                return skill;
            }
        }
        SuperLog.warn("SkillManager", "Skill '" + skillName + "' not found.");
        return null;
    }

    /**
     * Vérifie si une compétence peut être débloquée pour un type d'entité à un
     * niveau
     * donné.
     * 
     * @param skillName   Le nom de la compétence.
     * @param playerLevel Le niveau actuel du joueur.
     * @param entityType  Le type d'entité auquel la compétence est associée.
     * @return true si la compétence peut être débloquée, false sinon.
     */
    public boolean canUnlockSkill(String skillName, int playerLevel, String entityType) {
        // Every skill of that name is tried, as same-named skills may apply to other entities.
        // An unknown skill or a type that does not apply both yield false, whatever the level.
        for (BCKSkill skill : skills) {
            // Reaching the required level exactly is enough.
            if (skill.getSkillName().equals(skillName) && skill.isApplicableToEntity(entityType) && playerLevel >= skill.getLevelRequired()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Récupère les compétences associées à une entité spécifique depuis [Server Userdata].
     * 
     * @param world  Le monde dans lequel l'entité se trouve.
     * @param entity L'entité pour laquelle récupérer les compétences.
     * @return Un JsonArray contenant les compétences associées à l'entité.
     */
    public JsonArray getEntitySkills(Level world, Entity entity) {
        // Charger les compétences de l'entité depuis [Server Userdata]
        JsonArray entitySkills = ((DataWrapper) Userdata.data(path, world, entity)).getJsonArray();
    
        // Vérifier si la réponse est nulle
        if (entitySkills == null) {
            // A null result becomes an empty array, so callers never receive null.
            SuperLog.warn("SkillManager", "No skills found for entity: " + entity.m_7755_().getString());
            return new JsonArray(); // Retourner un tableau vide si aucune compétence n'est trouvée
        }
    
        SuperLog.info("SkillManager", "Retrieved skills for entity: " + entity.m_7755_().getString());
        return entitySkills;
    }
    
    
    /**
     * Définit les compétences associées à une entité spécifique dans [Server Userdata].
     * 
     * @param world       Le monde dans lequel l'entité se trouve.
     * @param entity      L'entité pour laquelle définir les compétences.
     * @param skillsArray Les compétences à définir pour l'entité, sous forme de JsonArray.
     */
    public void setEntitySkills(Level world, Entity entity,JsonArray skillsArray) {
        // The array is stored per entity under the same path as the global skill list, with no
        // validation.
        Userdata.data(path, "set", skillsArray, world, entity);
        SuperLog.info("SkillManager", "Skills set for entity: " + entity.m_7755_().getString());
    }

    // Afficher toutes les compétences enregistrées
    public void displaySkills() {
        if (skills.isEmpty()) {
            SuperLog.info("SkillManager", "No skills registered.");
        } else {
            for (BCKSkill skill : skills) {
                SuperLog.info("SkillManager", skill.toString());
            }
        }
    }

    // Sauvegarder les compétences dans Serverdata
    private void saveSkillsToServer() {
        // The array is rebuilt from the in-memory list, so the stored data mirrors skills exactly,
        // in the same order.
        JsonArray skillsArray = new JsonArray();
        for (BCKSkill skill : skills) {
            skillsArray.add(skill.toJson());
        }

        // Sauvegarder le tableau de compétences dans Serverdata
        Serverdata.data(path, "set", skillsArray);
    }
}
